// Stand-in for the AMap SDK's CameraUpdate: one change of the camera, applied by AMap.moveCamera/animateCamera.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdate {

    LatLng target;
    float zoom = Float.NaN;
    float zoomBy;
    LatLngBounds bounds;
    int width;
    int height;
    int padding;

    CameraUpdate() {
    }

    CameraPosition apply(CameraPosition from) {
        LatLng newTarget = target != null ? target : from.target;
        float newZoom = Float.isNaN(zoom) ? from.zoom + zoomBy : zoom;
        if (bounds != null) {
            // The middle of the box and the nearest zoom that shows all of it inside the padding.
            double x1 = Projection.worldX(bounds.southwest.longitude, 256);
            double x2 = Projection.worldX(bounds.northeast.longitude, 256);
            double y1 = Projection.worldY(bounds.northeast.latitude, 256);
            double y2 = Projection.worldY(bounds.southwest.latitude, 256);
            newTarget = new LatLng(Projection.latitudeAt((y1 + y2) / 2, 256), (x1 + x2) / 512 * 360.0 - 180.0);
            double fit = Math.min((width - 2.0 * padding) / Math.max(x2 - x1, 1e-9),
                    (height - 2.0 * padding) / Math.max(y2 - y1, 1e-9));
            newZoom = fit > 0 ? (float) (Math.log(fit) / Math.log(2)) : from.zoom;
        }
        return new CameraPosition(newTarget, Math.max(AMap.MIN_ZOOM, Math.min(AMap.MAX_ZOOM, newZoom)));
    }
}
