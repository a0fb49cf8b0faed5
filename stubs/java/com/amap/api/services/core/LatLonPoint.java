// Stand-in for the AMap search SDK's LatLonPoint: a point given to a search.
package com.amap.api.services.core;

public class LatLonPoint {

    public LatLonPoint(double latitude, double longitude) {
    }
}
