/*
 * Shows one location on an AMap map with a fixed azure marker. onCreate injects the views, reads
 * the "location" LatLng extra, and sets up the map with zoom controls and rotation turned off,
 * centred on that point at zoom level 12. It then adds the marker. The resume, pause, save-state
 * and destroy callbacks are passed on to the MapView, which needs them to manage its own rendering
 * and state. The back button closes the screen.
 */
package com.cyberia.tourGuide.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.util.ClickUtils;
import com.cyberia.tourGuide.util.FontManager;

/**
 * 导游 路线地图
 */
public class GuiderRouteMapActivity extends GuideBaseActivity
        implements View.OnClickListener {
	
    private AMap map;
    private LatLng latlng;
    @InjectView(R.id.route_map)
    MapView mapView;
    @InjectView(R.id.back)
    ImageView back;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guider_route_map);
        FontManager.getInstance().applyFont(getWindow().getDecorView());
        // Must come before initViews, because mapView and back stay null until the injector sets
        // them.
        ButterKnife.inject(this);
        // This LatLng is used both to centre the camera and to place the marker.
        latlng = getIntent().getParcelableExtra("location");
        initViews(savedInstanceState);
        setupMarker();
    }

   private void setupMarker(){
       addMarker();
   }
	
    private void setupMap(Bundle savedInstanceState) {
        if (mapView != null) {
            // MapView must get onCreate with the saved state before its map is used.
            mapView.onCreate(savedInstanceState);
            mapView.getMap().getUiSettings().setZoomControlsEnabled(false);
            mapView.getMap().getUiSettings().setRotateGesturesEnabled(false);
        }
        // The AMap instance is fetched once and reused for the camera and the marker.
        if (map == null) {
            map = mapView.getMap();
        }
        if (latlng != null) {
            map.moveCamera(CameraUpdateFactory.changeLatLng(latlng));
            }
        // The zoom is applied separately after centring, so zoom 12 is used whether or not a
        // location was given.
        map.moveCamera(CameraUpdateFactory.zoomTo(12));
	}
	
    /**
     * 初始化View
     */
    private void initViews(Bundle savedInstanceState) {
        setupMap(savedInstanceState);
        back.setOnClickListener(this);
    }

    private void addMarker() {
        MarkerOptions options = new MarkerOptions().anchor((float) latlng
                .latitude, (float) latlng.longitude);
        // The marker is placed at the passed location with the default azure icon and cannot be
        // dragged.
        map.addMarker(new MarkerOptions().position(latlng).icon(BitmapDescriptorFactory.defaultMarker
                (BitmapDescriptorFactory.HUE_AZURE)).perspective(true).draggable(false));
    }

	@Override
	public void onClick(View view) {
		if (ClickUtils.isFastDoubleClick()) {
			return;
		}
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
	}
	
	
	@Override
    public void onResume() {
        super.onResume();
        // The activity's lifecycle is passed on so the map pauses and resumes along with the
        // screen.
        mapView.onResume();
    }
	
	@Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
	}

	@Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the map's state into the same bundle that onCreate later passes to
        // mapView.onCreate.
        mapView.onSaveInstanceState(outState);
    }
	@Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }
}
