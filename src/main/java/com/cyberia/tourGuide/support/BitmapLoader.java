/*
 * loadBitmap builds a Volley ImageRequest for the URL using this package's response and error
 * listeners. The request uses RGB_565 decoding, and 0, 0 means no size limit. The descriptor it
 * returns is null.
 */
package com.cyberia.tourGuide.support;

import android.graphics.Bitmap;

import com.amap.api.maps.model.BitmapDescriptor;
import com.android.volley.toolbox.ImageRequest;

public class BitmapLoader {

    public static BitmapDescriptor loadBitmap(String url) {

        ImageRequest imageRequest = new ImageRequest(url, new BitmapResponseListener(), 0, 0, Bitmap.Config.RGB_565, new BitmapErrorListener());

        return null;
    }
}
