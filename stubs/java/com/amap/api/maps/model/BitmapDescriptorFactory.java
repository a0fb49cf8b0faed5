// Stand-in for the AMap SDK's BitmapDescriptorFactory: wraps marker images without drawing them.
package com.amap.api.maps.model;

import android.graphics.Bitmap;
import android.view.View;

public final class BitmapDescriptorFactory {

    public static final float HUE_AZURE = 210.0F;

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap);
    }

    /**
     * The stub keeps the View itself, while the AMap factory draws the view into a bitmap when
     * called.
     */
    public static BitmapDescriptor fromView(View view) {
        return new BitmapDescriptor(view);
    }

    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor(Float.valueOf(hue));
    }
}
