// Stand-in for the AMap SDK's UiSettings: the stand-in map shows no controls, so these switches change nothing.
package com.amap.api.maps;

public final class UiSettings {

    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
