// Stand-in for the AMap SDK's Marker: a point the map keeps (and does not draw), optionally pinned to a screen pixel.
package com.amap.api.maps.model;

import android.graphics.Point;

import com.amap.api.maps.Projection;

import java.util.List;

public final class Marker {

    private final List<Marker> layer;
    private final Projection projection;
    private LatLng position;
    private Point pinned;
    private BitmapDescriptor icon;
    private Object object;

    public Marker(MarkerOptions options, List<Marker> layer, Projection projection) {
        this.layer = layer;
        this.projection = projection;
        this.position = options.position;
        this.icon = options.icon;
    }

    /** A marker pinned to a pixel stands over whatever point of the map lies under that pixel. */
    public LatLng getPosition() {
        if (pinned != null) {
            return projection.fromScreenLocation(pinned);
        }
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        pinned = null;
    }

    public void setPositionByPixels(int x, int y) {
        pinned = new Point(x, y);
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    /** The stand-in draws no icon to turn. */
    public void setRotateAngle(float angle) {
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    /** Later markers lie over earlier ones, so the top one is the last of the layer. */
    public void setToTop() {
        if (layer.remove(this)) {
            layer.add(this);
        }
    }

    public void remove() {
        layer.remove(this);
    }
}
