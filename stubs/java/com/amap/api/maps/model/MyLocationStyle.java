// Stand-in for the AMap SDK's MyLocationStyle: the look of the my-location layer, which the stand-in does not draw.
package com.amap.api.maps.model;

public final class MyLocationStyle {
}
