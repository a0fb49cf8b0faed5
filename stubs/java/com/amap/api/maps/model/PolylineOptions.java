// Stand-in for the AMap SDK's PolylineOptions: the points and look of a line on the map.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions {

    final List<LatLng> points = new ArrayList<LatLng>();

    public PolylineOptions add(LatLng point) {
        points.add(point);
        return this;
    }

    public PolylineOptions color(int color) {
        return this;
    }

    public PolylineOptions geodesic(boolean geodesic) {
        return this;
    }

    public PolylineOptions setDottedLine(boolean dotted) {
        return this;
    }
}
