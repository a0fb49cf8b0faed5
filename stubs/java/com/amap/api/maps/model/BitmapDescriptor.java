// Stand-in for the AMap SDK's BitmapDescriptor: names the image a marker would be drawn with (nothing is drawn).
package com.amap.api.maps.model;

public final class BitmapDescriptor {

    // A Bitmap, a View, a drawable resource id or a hue, as the factory got it.
    final Object source;

    BitmapDescriptor(Object source) {
        this.source = source;
    }
}
