/*
 * Receives each decoded Volley Bitmap and forwards it to handleBitmap, whose body is empty.
 */
package com.cyberia.tourGuide.support;

import android.graphics.Bitmap;

import com.android.volley.Response;

final class BitmapResponseListener implements Response.Listener<Bitmap> {

    @Override
    public void onResponse(Bitmap response) {
        handleBitmap(response);
    }

    public void handleBitmap(Bitmap bitmap) {
    }

}
