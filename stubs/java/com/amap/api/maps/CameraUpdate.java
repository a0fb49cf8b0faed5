// Stand-in for the AMap SDK's CameraUpdate: one change of the camera, applied by AMap.moveCamera/animateCamera.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public final class CameraUpdate {

    LatLng target;
    float zoom = Float.NaN;
    float zoomBy;

    CameraUpdate() {
    }

    CameraPosition apply(CameraPosition from) {
        LatLng newTarget = target != null ? target : from.target;
        float newZoom = Float.isNaN(zoom) ? from.zoom + zoomBy : zoom;
        return new CameraPosition(newTarget, Math.max(AMap.MIN_ZOOM, Math.min(AMap.MAX_ZOOM, newZoom)));
    }
}
