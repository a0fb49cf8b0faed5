// Stand-in for the AMap SDK's Projection: converts between map points and pixels of the MapView (Web Mercator, 256-pixel tiles).
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public final class Projection {

    private final AMap map;

    Projection(AMap map) {
        this.map = map;
    }

    public LatLng fromScreenLocation(Point point) {
        CameraPosition camera = map.getCameraPosition();
        Point center = map.centerPixel();
        double size = worldSize(camera.zoom);
        double x = worldX(camera.target.longitude, size) + point.x - center.x;
        double y = worldY(camera.target.latitude, size) + point.y - center.y;
        return new LatLng(latitudeAt(y, size), x / size * 360.0 - 180.0);
    }

    public Point toScreenLocation(LatLng latLng) {
        CameraPosition camera = map.getCameraPosition();
        Point center = map.centerPixel();
        double size = worldSize(camera.zoom);
        double x = worldX(latLng.longitude, size) - worldX(camera.target.longitude, size) + center.x;
        double y = worldY(latLng.latitude, size) - worldY(camera.target.latitude, size) + center.y;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    static double worldSize(float zoom) {
        return 256.0 * Math.pow(2.0, zoom);
    }

    static double worldX(double longitude, double size) {
        return (longitude + 180.0) / 360.0 * size;
    }

    static double worldY(double latitude, double size) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, latitude))));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size;
    }

    static double latitudeAt(double y, double size) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / size))));
    }
}
