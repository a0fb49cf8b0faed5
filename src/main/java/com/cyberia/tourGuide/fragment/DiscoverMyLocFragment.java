/*
 * Map screen that shows the user's position, turns the position marker with the orientation
 * sensor, and shows spots of a chosen type around a fixed center pin. Whenever the camera settles
 * or the type radio changes, requestSpots cancels pending icon downloads and asks the server for
 * spots near the camera target. updateSpots compares a received list with spots: it requests icons
 * for new spots, removes markers for dropped ones and rebuilds the selection dialog. Each marker
 * in spotMarkers carries its Spots object, matched by id. The first tap on a marker selects it,
 * and a second tap on the same marker opens GuiderDestinationActivity for that spot.
 */
package com.cyberia.tourGuide.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.location.LocationProviderProxy;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageRequest;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.activity.GuiderDestinationActivity;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.model.Spots;
import com.cyberia.tourGuide.util.DisplayUtils;
import com.cyberia.tourGuide.util.FontManager;
import com.cyberia.tourGuide.util.LocationStore;
import com.cyberia.tourGuide.util.TourUtils;
import com.cyberia.tourGuide.util.ToastUtils;
import com.cyberia.tourGuide.widget.ActionBar;
import com.cyberia.tourGuide.widget.SpotSelectDialog;

import java.util.ArrayList;
import java.util.List;

public class DiscoverMyLocFragment extends BaseFragment implements
		SensorEventListener, View.OnClickListener,
		RadioGroup.OnCheckedChangeListener, AMap.OnCameraChangeListener,
		AMap.OnMarkerClickListener, LocationSource {

	@InjectView(R.id.action_bar)
	ActionBar actionBar;

	/**
	 * Compared with mapView.getMap() in setupMap, so markers are set up again only when the map
	 * instance changes.
	 */
	AMap aMap;
	@InjectView(R.id.bmap)
	MapView mapView;
	@InjectView(R.id.show_my_location)
	ImageView show_my_location;
	@InjectView(R.id.show_menu)
	ImageView show_menu;
	@InjectView(R.id.type_selector)
	RadioGroup type_selector;

	/**
	 * Given by the map through activate and cleared in deactivate; while it is null, location
	 * fixes no longer move myLocationMarker.
	 */
	private LocationSource.OnLocationChangedListener locationChangedListener;
	private LocationHandler amapLocationListener;
	private LocationManagerProxy locationManager;
	private Marker myLocationMarker;
	

	private SensorManager sensorManager;
	private Sensor sensor;
	/**
	 * Time of the last accepted orientation reading, used to process at most one reading per 100
	 * ms.
	 */
	private long lastSensorTime = 0;
	/**
	 * Last applied heading in degrees, kept in the range -180 to 180.
	 */
	private float bearing;

	Marker pinMarker;
	Marker selectedMarker;
	/**
	 * The pin and the map's center point sit this many pixels above the middle of the screen.
	 */
	private final int centerOffset = 100;
	private int centerX;
	private int centerY;

	private LatLng currentCenter;
	private float zoomLevel;
	private LatLng myLocation;

	private Context context;
	private SpotSelectDialog spotDialog;
	/**
	 * Set to 1, 2 or 3 by the radio group and sent to the server as a string; starts at 1 so the
	 * first request has a type.
	 */
	private int spotType = 1;
	private RequestQueue requestQueue;
	/**
	 * The spots currently shown; it is replaced by each list passed to updateSpots.
	 */
	private List<Spots> spots = new ArrayList<Spots>();
	/**
	 * Markers on the map for spots; each one's getObject() is its Spots, which the id comparisons
	 * below rely on.
	 */
	ArrayList<Marker> spotMarkers = new ArrayList<Marker>();

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		context = activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sensorManager = (SensorManager) getActivity().getSystemService(
				Context.SENSOR_SERVICE);
		sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
		
		requestQueue = RequestManager.getInstance().getRequestQueue();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View view = inflater.inflate(R.layout.poiaroundsearch_activity,
				container, false);
		// Views are injected before setupViews reads them.
		ButterKnife.inject(this, view);
		FontManager.getInstance().applyFont(view);
		setupViews(savedInstanceState);

		return view;
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	private void setupViews(Bundle savedInstanceState) {
		initActionBar();
		initMap(savedInstanceState);
		show_my_location.setOnClickListener(this);
		type_selector.setOnCheckedChangeListener(this);
		show_menu.setOnClickListener(this);

	}

	private void initMap(Bundle savedInstanceState) {
		// The MapView must receive onCreate before setupMap obtains its map.
		mapView.onCreate(savedInstanceState);
		setupMap();
	}

	private void setupMap() {
		Display display = getActivity().getWindowManager().getDefaultDisplay();
		// Example: a 1080×1920 display gives centerX 540 and centerY 960 - 100 = 860.
		int width = display.getWidth();
		int height = display.getHeight();
		centerX = width / 2;
		centerY = (height / 2) - centerOffset;

		// Markers are only added the first time each map view's map is obtained, so repeated setup
		// does not duplicate them.
		AMap map = mapView.getMap();
		if (aMap != map) {
			aMap = map;
			// A new map has none of the old markers, so the spot list, marker list and selection
			// are reset to match it.
			spots = new ArrayList<Spots>();
			spotMarkers.clear();
			selectedMarker = null;
			aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
			addMapMarkers();
		}
	}

	private void addMapMarkers() {
		// Anchored at its center so it turns about its middle; it gets a position only on the
		// first location fix.
		myLocationMarker = aMap.addMarker(new MarkerOptions()
				.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
						.decodeResource(getResources(), R.drawable.myposition)))
				.anchor(0.5f, 0.5f));

		// The initial position is overwritten by the next line, which fixes the pin to the screen
		// pixel (centerX, centerY).
		pinMarker = aMap.addMarker(new MarkerOptions()
				.position(new LatLng(200, 200))
				.icon(BitmapDescriptorFactory.defaultMarker(210))
				.perspective(true).draggable(true));
		pinMarker.setPositionByPixels(centerX, centerY);

		aMap.getUiSettings().setZoomControlsEnabled(false);
		// With this fragment as the location source and my-location enabled, the map drives
		// location through activate and deactivate.
		aMap.setLocationSource(this);
		aMap.getUiSettings().setMyLocationButtonEnabled(false);
		aMap.setMyLocationEnabled(true);
		// The map's center is placed at the pin's pixel, so the camera target reported in
		// onCameraChangeFinish is the point under the pin.
		aMap.setPointToCenter(centerX, centerY);

		aMap.setOnCameraChangeListener(this);
		aMap.setOnMarkerClickListener(this);
	}
	
	
	protected void initActionBar() {
    	actionBar.setTitle(getResources().getString(R.string.bottom_tab_title_discovery));
		actionBar.getLeftButton().setImageResource(R.drawable.ic_action_bar_back_selecter);
		actionBar.getLeftButton().setVisibility(View.VISIBLE);
		actionBar.getLeftButton().setOnClickListener(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		mapView.onResume();
		// The sensor is registered on each resume; onPause undoes this through deactivate.
		registerSensor();
	}

	@Override
	public void onPause() {
		super.onPause();
		mapView.onPause();
		// Stops location updates and the orientation sensor while the screen is paused.
		deactivate();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mapView.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.action_bar_left:
			getActivity().finish();
			break;
		case R.id.show_menu:
			// spotDialog stays null until the first spot list builds it, so before then this tap
			// does nothing.
			if(spotDialog != null){
				spotDialog.show();
				spotDialog.animateTo(DisplayUtils.getScreenHeight(getActivity()), 0);
			}
			break;
		case R.id.show_my_location:
			// myLocation is null until the first fix arrives, so the user gets a "positioning"
			// toast instead.
			if(myLocation != null){
				aMap.animateCamera(CameraUpdateFactory.changeLatLng(myLocation));
			}else{
				ToastUtils.showToast(getActivity(), getResources().getString(R.string.in_positioning));
			}
			break;
		}
	}

	@Override
	public void activate(LocationSource.OnLocationChangedListener listener) {
		locationChangedListener = listener;
		// Guards against registering a second location listener when activate is called again
		// before deactivate.
		if (locationManager == null) {
			amapLocationListener = new LocationHandler();
			locationManager = LocationManagerProxy.getInstance(getActivity());
			locationManager.requestLocationData(LocationProviderProxy.AMapNetwork, -1, 10, amapLocationListener);
		}
	}

	@Override
	public void deactivate() {
		locationChangedListener = null;
		if (locationManager != null) {
			locationManager.removeUpdates(amapLocationListener);
			locationManager.destory();
		}
		// Cleared so that the next activate creates a fresh manager.
		locationManager = null;
		unregisterSensor();
	}

	public void registerSensor() {
		sensorManager.registerListener(this, sensor,
				SensorManager.SENSOR_DELAY_NORMAL);
	}

	public void unregisterSensor() {
		sensorManager.unregisterListener(this, sensor);
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		long now = System.currentTimeMillis();
		// Readings that arrive within 100 ms of the last accepted one are dropped.
		if (now - lastSensorTime >= 100) {
			switch (event.sensor.getType()) {
			case Sensor.TYPE_ORIENTATION:
				float x = event.values[0];
				// Azimuth plus display rotation, wrapped into the -180 to 180 range. Example: 350
				// + 90 = 440 % 360 = 80. Example: 200 + 0 = 200, which is over 180 and becomes
				// -160.
				float orientation = (x + getDisplayRotation(getActivity())) % 360;
				if (orientation > 180)
					orientation = orientation - 360;
				else if (orientation < -180)
					orientation = orientation + 360;

				// Turns under 5 degrees are ignored; lastSensorTime is not updated for them, so
				// the next reading is checked straight away.
				if (Math.abs(bearing - orientation) < 5)
					return;

				bearing = orientation;
				if (myLocationMarker != null) {
					// The marker is rotated by the negated bearing.
					myLocationMarker.setRotateAngle(-bearing);
				}

				lastSensorTime = System.currentTimeMillis();
				break;

			}
		}

	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int i) {
	}

	/**
	 * Converts the display's rotation constant into degrees; 270 is returned as its equivalent
	 * -90, and any other value gives 0.
	 */
	public static int getDisplayRotation(Context context) {
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		switch (windowManager.getDefaultDisplay().getRotation()) {
		case Surface.ROTATION_0:
			return 0;
		case Surface.ROTATION_90:
			return 90;
		case Surface.ROTATION_180:
			return 180;
		case Surface.ROTATION_270:
			return -90;
		}
		return 0;
	}


	/**
	 * Only the AMapLocation overload of onLocationChanged acts; the plain Location and provider
	 * callbacks are left empty.
	 */
	class LocationHandler implements AMapLocationListener {

		@Override
		public void onLocationChanged(Location location) {
			
		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
			
		}

		@Override
		public void onProviderEnabled(String provider) {
			
		}

		@Override
		public void onProviderDisabled(String provider) {
			
		}

		@Override
		public void onLocationChanged(AMapLocation location) {

			myLocation = new LatLng(location.getLatitude(), location.getLongitude());
			// Each fix recenters the camera on the user, and when the move settles
			// onCameraChangeFinish requests spots around the new center.
			aMap.animateCamera(CameraUpdateFactory.changeLatLng(myLocation));
			
			if (locationChangedListener != null && location != null) {
				// The position marker moves only while the map has an active listener.
				myLocationMarker.setPosition(myLocation);
			}
		}
	}

	@Override
	public void onCameraChange(CameraPosition cameraPosition) {
		
	}

	@Override
	public void onCameraChangeFinish(CameraPosition cameraPosition) {
		// This is the point under the pin, because of setPointToCenter in addMapMarkers.
		currentCenter = cameraPosition.target;
		requestSpots();
		zoomLevel = cameraPosition.zoom;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// An unknown id leaves spotType as it was, but a request is still sent.
		switch(checkedId){
		case R.id.map_spot:
			spotType = 1;
			break;
		case R.id.map_bbq:
			spotType = 2;
			break;
		case R.id.map_landmark:
			spotType = 3;
			break;
		}
		requestSpots();
	}
	
	private void requestSpots() {
		// Only the icon image requests carry this tag; the spot-list request is tagged with
		// fragmentTag.
		requestQueue.cancelAll("all_request");
		// A spot whose icon request was just dropped has no marker, so it leaves the list and the
		// next answer asks for its icon again.
		List<Spots> marked = new ArrayList<Spots>();
		for (Marker marker : spotMarkers) {
			marked.add((Spots) marker.getObject());
		}
		// Example: spots {A, B} where only A has a marker leaves {A}, so B counts as new in the
		// next updateSpots and its icon is fetched again.
		spots.retainAll(marked);
		
		// A type of 0 is refused with a toast and no request is sent.
		if(spotType == 0){
			ToastUtils.showToast(getActivity(), getResources().getString(R.string.request_type_error));
			return;
		}
		
		// No request can be sent before the camera has settled once, because there is no center
		// yet.
		if (currentCenter == null){
			ToastUtils.showToast(getActivity(), getResources().getString(R.string.request_location_error));
			return;
		}

		// The last known city, or the default city before any fix.
		String city = LocationStore.loadLastKnownLocation(getActivity()).city;
		if (TextUtils.isEmpty(city)) {
			city = getResources().getString(R.string.home_defaulst_city);
		}
		// The URL is built from the city, the type as a string and the latitude and longitude of
		// the pin.
		String requestUrl = ServerAPI.SpotApi.buildUrl(city, "" + spotType, currentCenter.latitude, currentCenter.longitude);
		// send request
		RequestManager.getInstance().addRequest(Method.GET, requestUrl,
				Spots.SpotList.class, null,
				new SpotsResponseListener(this),
				new DiscoverMyLocErrorListener(this), false, fragmentTag,
				false);

	}
	
	/**
	 * Compares the current spots with the received list using Spots.equals. Example: current {A,
	 * B} and received {B, C} give same {B}, notExist {C} and notUsed {A}, so an icon is requested
	 * for C and the marker for A is removed.
	 */
	void updateSpots(Spots.SpotList spotList) {
		
		List<Spots> same = new ArrayList<Spots>();
		List<Spots> notExist = new ArrayList<Spots>();
		List<Spots> notUsed = new ArrayList<Spots>();
		same.addAll(spots);
		notUsed.addAll(spots);
		notExist.addAll(spotList.list);
		same.retainAll(spotList.list);
		notExist.removeAll(same);
		notUsed.removeAll(same);

		// From here on spots refers to the received list itself, not a copy.
		spots = spotList.list;
		// 把notExist中的景点无序的添加进去
		if(!notExist.isEmpty()){
			addSpotMarkers(notExist);
		}
		// 把不在列表中的景点移除
		if(!notUsed.isEmpty()){
			removeSpotMarkers(notUsed);
		}
		
		//设置景点列表对话框，每当景点列表变化的时候都需要更新
		showSpotDialog();
	}
	
	/**
	 * Matches on id rather than equals, so any marker whose spot id appears in notUsed is removed.
	 */
	private void removeSpotMarkers(List<Spots> notUsed) {
		// Markers are removed from the map and from spotMarkers, matched on spot id.
		for (int i = 0; i < spotMarkers.size(); i++) {
			Spots cur = (Spots)spotMarkers.get(i).getObject();
			for (int j = 0; j < notUsed.size(); j++) {
				if(cur.id == notUsed.get(j).id){
					// Removes the entry from spotMarkers and then removes that marker from the
					// map; i-- keeps the loop from skipping the element that shifts into slot i.
					spotMarkers.remove(i--).remove();
					break;
				}
			}
			
		}
	}
	/**
	 * Queues one thumbnail request per spot (coverUrl plus TourUtils.IMAGE_THUMB_SUFFIX) with the
	 * spot passed to its listener; nothing is added to spotMarkers here.
	 */
	private void addSpotMarkers(List<Spots> spots) {
		for (int i = 0; i < spots.size(); i++) {
			Spots cur = spots.get(i);
			ImageRequest listRequest = new ImageRequest(
					cur.coverUrl+TourUtils.IMAGE_THUMB_SUFFIX, new SpotMarkerIconListener(this, cur), 0, 0,
					Bitmap.Config.ARGB_8888, new SpotMarkerImageErrorListener(this));
			// The shared tag lets the next requestSpots cancel every pending icon request at once.
			listRequest.setTag("all_request");
			requestQueue.add(listRequest);
		}
	}
	
	/**
	 * Builds a new dialog each time the list changes and replaces the previous reference, so the
	 * menu button always shows the latest spots.
	 */
	private void showSpotDialog() {
		Spots.SpotList spotList = new Spots.SpotList();
		spotList.list = spots;
		spotDialog = new SpotSelectDialog(context, 2, spotList);
		spotDialog.setCancelable(true);
		spotDialog.setListener(new DiscoverMyLocSpotClickListener(this, spotList));
	}

	/**
	 * Finds spots in spots that no marker carries, matched by id, and queues tagged thumbnail
	 * requests for just those spots.
	 */
	private void refreshSpotMarkers() {
		List<Spots> real = new ArrayList<Spots>();
		List<Spots> equal = new ArrayList<Spots>();
		real.addAll(spots);
		for (int i = 0; i < real.size(); i++) {
			for (int j = 0; j < spotMarkers.size(); j++) {
				if(((Spots) spotMarkers.get(j).getObject()).id == real.get(i).id){
					equal.add(real.get(i));
				}
			}
		}
		// A spot matched by several markers is added to equal more than once, which removeAll
		// handles the same as once.
		real.removeAll(equal);
		
		for (int i = 0; i < real.size(); i++) {
			Spots spot = real.get(i);
			ImageRequest listRequest = new ImageRequest(
					spot.coverUrl+TourUtils.IMAGE_THUMB_SUFFIX, new SpotMarkerBitmapListener(this, spot), 0, 0,
					Bitmap.Config.ARGB_8888, new SpotCoverErrorListener(this));
			
			listRequest.setTag("all_request");
			requestQueue.add(listRequest);
		}
		
	}
	
	/**
	 * The first tap selects a marker and redraws it with the full layout. A tap on another marker
	 * swaps the selection. A tap on the selected spot (same id) opens GuiderDestinationActivity.
	 * Returning true marks the click as handled.
	 */
	@Override
	public boolean onMarkerClick(Marker marker) {
		Spots cur = (Spots)marker.getObject();
		
		if(selectedMarker != null){
			// Markers are compared by spot id, not by identity.
			if (((Spots) selectedMarker.getObject()).id == cur.id) {

				Intent mTabNavi = new Intent(getActivity(),
						GuiderDestinationActivity.class);

				mTabNavi.putExtra("extra_spot_id", cur.id);
				mTabNavi.putExtra("extra_spot_title", cur.name);

				startActivity(mTabNavi);

			}else{
				updateMarkerView(selectedMarker, false);
				selectedMarker = marker;
				updateMarkerView(selectedMarker, true);
			}
		}else{
			selectedMarker = marker;
			updateMarkerView(selectedMarker, true);
		}
		return true;
	}
	
	/**
	 * Renders the marker icon from an inflated layout: the full view when checked, the compact
	 * view otherwise. Both use the spot's cached bitmap, name and route count.
	 */
	private void updateMarkerView(Marker marker, boolean checked){
		
		Spots cur = (Spots) marker.getObject();
		
		if(checked){
			View selectedMarkerView = LayoutInflater.from(getActivity()).inflate(R.layout.guider_marker_full_view, null);
			ImageView selectedMarkerIcon = (ImageView) selectedMarkerView
					.findViewById(R.id.iv_cover_image);
			selectedMarkerIcon.setImageBitmap(cur.bitmap);

			TextView sel_title = (TextView) selectedMarkerView.findViewById(R.id.name);
			TextView sel_num = (TextView) selectedMarkerView.findViewById(R.id.num);
			sel_title.setText(cur.name);
			// The label is the route string, then route_num, then the tiao string.
			sel_num.setText(getResources().getString(R.string.route)+cur.route_num+getResources().getString(R.string.tiao));

			marker.setIcon(BitmapDescriptorFactory.fromView(selectedMarkerView));
		}else{
			View markerView = LayoutInflater.from(getActivity()).inflate(R.layout.guider_marker_view, null);
			ImageView markerIcon = (ImageView) markerView.findViewById(R.id.iv_cover_image);
			markerIcon.setImageBitmap(cur.bitmap);

			TextView title = (TextView) markerView.findViewById(R.id.name);
			TextView num = (TextView) markerView.findViewById(R.id.num);
			title.setText(cur.name);
			num.setText(getResources().getString(R.string.route)+cur.route_num+getResources().getString(R.string.tiao));

			marker.setIcon(BitmapDescriptorFactory.fromView(markerView));
		}
	}
}
