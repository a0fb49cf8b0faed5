// Stand-in for the AMap SDK's MapView: a real View holding one AMap; it draws only its background.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

public class MapView extends View {

    private static final String STATE_LAT = "amap.camera.lat";
    private static final String STATE_LNG = "amap.camera.lng";
    private static final String STATE_ZOOM = "amap.camera.zoom";

    private final AMap map;
    private float downX;
    private float downY;

    public MapView(Context context) {
        this(context, new AMap());
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        map = new AMap();
        map.view = this;
    }

    MapView(Context context, AMap map) {
        super(context);
        this.map = map;
        map.view = this;
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(STATE_ZOOM)) {
            LatLng target = new LatLng(savedInstanceState.getDouble(STATE_LAT), savedInstanceState.getDouble(STATE_LNG));
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(target, savedInstanceState.getFloat(STATE_ZOOM)));
        }
    }

    /**
     * Both lifecycle calls do nothing in this stub, while the AMap MapView resumes and pauses its
     * map drawing on them.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition camera = map.getCameraPosition();
        outState.putDouble(STATE_LAT, camera.target.latitude);
        outState.putDouble(STATE_LNG, camera.target.longitude);
        outState.putFloat(STATE_ZOOM, camera.zoom);
    }

    /** A destroyed map stops its my-location layer. */
    public void onDestroy() {
        map.setMyLocationEnabled(false);
    }

    /**
     * Only taps are handled, unlike the AMap view, where dragging or pinching moves the camera.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - downX) <= slop && Math.abs(event.getY() - downY) <= slop) {
                    tap(event.getX(), event.getY());
                }
                break;
            default:
                break;
        }
        return true;
    }

    /** A tap within 24dp of a marker clicks the topmost such marker. */
    private void tap(float x, float y) {
        if (map.markerClickListener == null) {
            return;
        }
        float radius = 24 * getResources().getDisplayMetrics().density;
        List<Marker> markers = new ArrayList<Marker>(map.markers);
        for (int i = markers.size() - 1; i >= 0; i--) {
            LatLng position = markers.get(i).getPosition();
            if (position == null) {
                continue;
            }
            Point p = map.getProjection().toScreenLocation(position);
            if (Math.hypot(p.x - x, p.y - y) <= radius) {
                map.markerClickListener.onMarkerClick(markers.get(i));
                return;
            }
        }
    }
}
