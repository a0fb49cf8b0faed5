/*
 * Shows an AMap map with a user-location marker that the orientation sensor rotates, and a second
 * marker pinned to a fixed screen point; a radio group chooses which type of spot to load around
 * the map centre. The map drives location through the LocationSource contract: activate starts
 * location updates, whose listener moves the camera and the user marker, and deactivate, also
 * called from onPause, stops them and the sensor. When the camera settles twice in a row at the
 * same zoom, requestSpots asks the server for spots around that centre. mergeSpots folds a
 * returned list into the current one, starts cover downloads and rebuilds the menu dialog. One tap
 * on a marker selects it; a second tap on the same spot opens its destination screen.
 */
package com.cyberia.tourGuide.fragment;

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
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.ImageRequest;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.activity.GuiderDestinationActivity;
import com.cyberia.tourGuide.activity.GuiderListActivity;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.data.NetworkManager;
import com.cyberia.tourGuide.model.Spots;
import com.cyberia.tourGuide.util.GuiderViewUtils;
import com.cyberia.tourGuide.util.ScreenUtils;
import com.cyberia.tourGuide.util.ToastUtils;
import com.cyberia.tourGuide.widget.ActionBar;
import com.cyberia.tourGuide.widget.MenuDialog;

import java.util.ArrayList;
import java.util.List;

public class GuideDiscoveryMapFragment2 extends BaseFragment implements SensorEventListener, View.OnClickListener,
		RadioGroup.OnCheckedChangeListener, AMap.OnCameraChangeListener, AMap.OnMarkerClickListener, LocationSource {

	/**
	 * Minimum gap in milliseconds between handled sensor events, measured from the last applied
	 * heading change.
	 */
	private final int minSensorInterval = 100;
	@InjectView(R.id.action_bar)
	ActionBar actionBar;
	@InjectView(R.id.bmap)
	com.amap.api.maps.MapView mapView;
	@InjectView(R.id.show_my_location)
	ImageView show_my_location;
	@InjectView(R.id.show_menu)
	ImageView show_menu;
	@InjectView(R.id.type_selector)
	RadioGroup type_selector;
	AMap aMap;
	Marker selectedMarker;
	Marker positionMarker;
	/**
	 * centerX and centerY form the screen pixel point set in setupMap: the horizontal middle and
	 * 100 px above the vertical middle, so a 1080x1920 display gives (540, 860).
	 */
	private int centerX;
	private int centerY;
	private Marker myMarker;
	private SensorManager sensorManager;
	private Sensor rotationSensor;
	private LatLng myLatLng;
	private LatLng centerPoint;
	/**
	 * Zoom of the previously settled camera; it starts at 0 and is compared in
	 * onCameraChangeFinish.
	 */
	private float zoomLevel;
	/**
	 * Last applied heading in degrees, kept by onSensorChanged in the range -180 to 180.
	 */
	private float bearing;
	/**
	 * Spot type sent to the server: 1, 2 or 3 from the radio group; requestSpots refuses 0.
	 */
	private int spotType = 1;
	private List<Spots> spots = new ArrayList<Spots>();
	/**
	 * mergeSpots reads the Spots object attached to each marker here to remove the markers of
	 * spots that were not returned again.
	 */
	ArrayList<Marker> markers = new ArrayList<Marker>();
	private long lastSensorTime = 0;
	private RequestQueue requestQueue;

	private OnLocationChangedListener locationChangedListener;
	private LocationManagerProxy locationManager;
	private LocationListener locationListener;
	private MenuDialog menuDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The sensor manager and request queue are fetched once per fragment instance, before any
		// view exists, so registerSensor in onResume can rely on them.
		sensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
		rotationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
		requestQueue = NetworkManager.getInstance().getRequestQueue();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		View view = inflater.inflate(R.layout.poiaroundsearch_activity, container, false);
		// Injection must come before initViews, which uses the injected fields straight away.
		ButterKnife.inject(this, view);
		initViews(savedInstanceState);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	private void initViews(Bundle savedInstanceState) {
		initActionBar();
		initMap(savedInstanceState);
		show_my_location.setOnClickListener(this);
		type_selector.setOnCheckedChangeListener(this);
		show_menu.setOnClickListener(this);
	}

	private void initMap(Bundle savedInstanceState) {
		// The MapView gets the saved state before setupMap calls getMap.
		mapView.onCreate(savedInstanceState);
		setupMap();
	}

	private void setupMap() {
		Display display = getActivity().getWindowManager().getDefaultDisplay();
		int width = display.getWidth();
		int height = display.getHeight();
		centerX = width / 2;
		centerY = height / 2 - 100;
		// Guarded so the map is set up and markers are added only once per map view.
		if (aMap == null || aMap != mapView.getMap()) {
			aMap = mapView.getMap();
			// The first zoom is 15 while zoomLevel is still 0, so the first settled camera does
			// not fetch spots; see onCameraChangeFinish.
			aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
			addMapMarkers();
		}
	}

	private void addMapMarkers() {
		// This marker gets no position until the first location fix in LocationListener; the
		// sensor handler sets its rotation.
		myMarker = aMap.addMarker(new MarkerOptions()
				.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.myposition)))
				.anchor(0.5f, 0.5f));
		// The (200, 200) position is replaced at once by setPositionByPixels, which places the
		// marker at the screen point (centerX, centerY).
		positionMarker = aMap.addMarker(new MarkerOptions().position(new LatLng(200, 200)).icon(BitmapDescriptorFactory.defaultMarker(210.0f))
				.perspective(true).draggable(true));
		positionMarker.setPositionByPixels(centerX, centerY);
		aMap.getUiSettings().setZoomControlsEnabled(false);
		// With this as the location source and the location layer enabled on the next lines, the
		// map calls activate, which starts location updates.
		aMap.setLocationSource(this);
		aMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
		aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
		// Uses the same screen point as positionMarker, so that marker sits over the point the map
		// treats as its centre.
		aMap.setPointToCenter(centerX, centerY);
		aMap.setOnCameraChangeListener(this);
		aMap.setOnMarkerClickListener(this);
	}

	protected void initActionBar() {
		actionBar.setTitle("发现");
		actionBar.getRightTextView().setVisibility(View.VISIBLE);
		actionBar.getRightTextView().setText("附近的达人");
		actionBar.getRightTextView().setOnClickListener(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// 在activity执行onResume时执行mapView.onResume ()，实现地图生命周期管理
		mapView.onResume();
		// Paired with unregisterSensor inside deactivate, which onPause calls.
		this.registerSensor();
	}

	@Override
	public void onPause() {
		super.onPause();
		// 在activity执行onPause时执行mapView.onPause ()，实现地图生命周期管理
		mapView.onPause();
		// Stops both location updates and the sensor; onResume re-registers only the sensor.
		this.deactivate();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// 在activity执行onSaveInstanceState时执行mapView.onSaveInstanceState
		// (outState)，实现地图生命周期管理
		mapView.onSaveInstanceState(outState);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mapView.onDestroy();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.action_bar_right_text:
			Intent intent = new Intent(getActivity(), GuiderListActivity.class);
			// centerPoint stays null until the first camera change finishes, so this extra may be
			// null.
			intent.putExtra("TARGET", centerPoint);
			if (GuiderViewUtils.cityInfo.city == null) {
				intent.putExtra("cityname", "北京");
			} else {
				intent.putExtra("cityname", GuiderViewUtils.cityInfo.city);
			}
			startActivity(intent);
			break;
		case R.id.show_menu:
			// menuDialog exists only after showSpotMenu has run from mergeSpots; until then this
			// tap does nothing.
			if (menuDialog != null) {
				menuDialog.show();
				int statusbarHeight = ScreenUtils.getStatusBarHeight(getActivity());
				menuDialog.showAtPosition(statusbarHeight, 0);
			}
			break;
		case R.id.show_my_location:
			// myLatLng is set only by a location fix, so before the first fix the user sees a
			// toast instead.
			if (myLatLng != null) {
				aMap.animateCamera(CameraUpdateFactory.changeLatLng(myLatLng));
			} else {
				ToastUtils.show(getActivity(), "正在定位中");
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void activate(OnLocationChangedListener listener) {
		this.locationChangedListener = listener;
		// Repeated activate calls only swap the listener; updates start again only after
		// deactivate has nulled locationManager.
		if (locationManager == null) {
			locationListener = new LocationListener();
			locationManager = LocationManagerProxy.getInstance(getActivity());
			locationManager.requestLocationData("lbs", -1, 10, locationListener);
		}
	}

	@Override
	public void deactivate() {
		locationChangedListener = null;
		if (locationManager != null) {
			locationManager.removeUpdates(locationListener);
			locationManager.destory();
		}
		// Cleared outside the null check so that the next activate builds a new proxy and
		// listener.
		locationManager = null;
		unregisterSensor();
	}

	public void registerSensor() {
		sensorManager.registerListener(this, rotationSensor, SensorManager.SENSOR_DELAY_NORMAL);
	}

	public void unregisterSensor() {
		sensorManager.unregisterListener(this, rotationSensor);
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// lastSensorTime moves only when a heading is applied, so events ignored for a change
		// under 5 degrees do not restart the 100 ms window.
		long sensorTime = System.currentTimeMillis() - lastSensorTime;
		if (sensorTime < minSensorInterval) {
			return;
		}
		switch (event.sensor.getType()) {
		case Sensor.TYPE_ORIENTATION:
			// The azimuth plus the screen rotation is wrapped into -180 to 180; for example, an
			// azimuth of 300 at a rotation of 90 gives 390 % 360 = 30, and an azimuth of 250 at a
			// rotation of 0 gives 250 - 360 = -110.
			float rotation = (event.values[0] + getDisplayRotation(getActivity())) % 360;
			if (rotation > 180) {
				rotation -= 360;
			} else if (rotation < -180) {
				rotation += 360;
			}
			// The difference is taken without wrapping, so 179 and -179 count as 358 degrees apart
			// and the new heading is applied.
			if (Math.abs(this.bearing - rotation) < 5.0) {
				return;
			}
			this.bearing = rotation;
			if (myMarker != null) {
				myMarker.setRotateAngle(-this.bearing);
			}
			lastSensorTime = System.currentTimeMillis();
			break;
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	/**
	 * Turns the display's Surface rotation constant into degrees added to the azimuth;
	 * ROTATION_270 becomes -90 rather than 270, and an unknown value becomes 0.
	 */
	public static int getDisplayRotation(Context context) {
		int rotation = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
		switch (rotation) {
		case Surface.ROTATION_0:
			rotation = 0;
			break;
		case Surface.ROTATION_90:
			rotation = 90;
			break;
		case Surface.ROTATION_180:
			rotation = 180;
			break;
		case Surface.ROTATION_270:
			rotation = -90;
			break;
		default:
			rotation = 0;
			break;
		}
		return rotation;
	}

	@Override
	public void onCameraChange(CameraPosition cameraPosition) {
	}

	@Override
	public void onCameraChangeFinish(CameraPosition cameraPosition) {
		// 地图的中心点
		centerPoint = cameraPosition.target;
		// Spots are fetched only when two settles in a row share a zoom that is neither the map's
		// maximum nor its minimum; after the first move to 15, the first settle stores 15 and the
		// next settle at 15 requests.
		if ((cameraPosition.zoom == zoomLevel) && (zoomLevel != aMap.getMaxZoomLevel()) && (zoomLevel != aMap.getMinZoomLevel())) {
			requestSpots();
		}
		zoomLevel = cameraPosition.zoom;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.map_spot:
			spotType = 1;
			break;
		case R.id.map_bbq:
			spotType = 2;
			break;
		case R.id.map_landmark:
			spotType = 3;
			break;
		default:
			break;
		}
		// Runs even for an unmatched id, in which case spotType keeps its previous value.
		requestSpots();
	}

	private void requestSpots() {
		// Cancels the pending cover downloads, which loadCovers tags "all_request", before a new
		// spot list can arrive.
		requestQueue.cancelAll("all_request");
		if (spotType == 0) {
			ToastUtils.show(getActivity(), "请求类型出错");
			return;
		}
		if (centerPoint == null) {
			ToastUtils.show(getActivity(), "请求位置出错");
			return;
		}
		// City falls back to "北京" when no city is known yet; spotType is sent as its string
		// form 1, 2 or 3.
		String city = GuiderViewUtils.cityInfo.city == null ? "北京" : GuiderViewUtils.cityInfo.city;
		String url = ServerAPI.spotUrls.buildSpotsUrl(city, spotType + "", centerPoint.latitude, centerPoint.longitude);
		SpotsSuccessListener spotsListener = new SpotsSuccessListener(this);
		SpotsErrorListener spotsErrorListener = new SpotsErrorListener(this);
		NetworkManager.getInstance().request(Method.GET, url, Spots.SpotList.class, null, spotsListener, spotsErrorListener, false, requestTag);
	}

	// 把新返回的景点和原有景点按id比较：id相同的保留原有景点，新的景点追加，不再返回的景点移除其标记
	private void mergeSpots(Spots.SpotList newSpotList) {
		List<Spots> sameSpots = new ArrayList<Spots>();
		List<Spots> uniqueSpots = new ArrayList<Spots>();
		List<Spots> failedSpots = new ArrayList<Spots>();
		failedSpots.addAll(spots);
		for (int i = 0; i < newSpotList.list.size(); i++) {
			boolean found = false;
			for (int j = 0; j < spots.size(); j++) {
				// Each new spot is matched against the old list by id; for old ids [1, 2] and new
				// ids [2, 3], sameSpots holds old spot 2, uniqueSpots holds new spot 3, and
				// failedSpots ends as old spot 1.
				if (newSpotList.list.get(i).id == spots.get(j).id) {
					sameSpots.add(spots.get(j));
					found = true;
					break;
				}
			}
			if (!found) {
				uniqueSpots.add(newSpotList.list.get(i));
			}
		}
		failedSpots.removeAll(sameSpots);
		for (int i = 0; i < markers.size(); i++) {
			Spots data = (Spots) markers.get(i).getObject();
			for (int j = 0; j < failedSpots.size(); j++) {
				if (data.id == failedSpots.get(j).id) {
					// Removes the map marker of every spot in failedSpots, such as spot 1 in the
					// example above.
					markers.get(i).remove();
				}
			}
		}
		// The merged order puts the kept old spots first, in the order of the new list, and then
		// the new spots, so the example above gives [2, 3].
		sameSpots.addAll(uniqueSpots);
		spots = sameSpots;
		loadCovers();
		showSpotMenu();
	}

	private void showSpotMenu() {
		Spots.SpotList list = new Spots.SpotList();
		list.list = spots;
		// A new dialog is built on each merge and replaces the one that onClick shows.
		menuDialog = new MenuDialog(getActivity(), 2, list);
		menuDialog.setCancelable(true);
		menuDialog.setMenuItemListener(new MenuItemListener(this, list));
	}

	private void loadCovers() {
		for (int i = 0; i < spots.size(); i++) {
			final Spots sp = spots.get(i);
			String coverurl = sp.coverUrl + GuiderViewUtils.coverSuffix;
			Response.Listener<Bitmap> listener = new CoverLoadListener(this, sp);
			Response.ErrorListener errorListener = new CoverErrorListener(this);
			// Volley treats max width and height of 0 as no scaling, so each cover decodes at full
			// size as ARGB_8888.
			ImageRequest request = new ImageRequest(coverurl, listener, 0, 0, Bitmap.Config.ARGB_8888, errorListener);
			// This tag lets the next requestSpots cancel any download still pending.
			request.setTag((Object) "all_request");
			requestQueue.add(request);
		}

	}

	@Override
	public boolean onMarkerClick(final Marker marker) {
		Spots spot = (Spots) marker.getObject();
		if (selectedMarker != null) {
			// A second tap on the already selected spot opens its destination screen and leaves
			// the selection as it is; a tap on another spot moves the selection.
			if (((Spots) selectedMarker.getObject()).id == spot.id) {
				Intent intent = new Intent(getActivity(), GuiderDestinationActivity.class);
				intent.putExtra("extra_spot_id", spot.id);
				intent.putExtra("extra_spot_title", spot.name);
				startActivity(intent);
			} else {
				updateMarkerView(selectedMarker, false);
				selectedMarker = marker;
				updateMarkerView(selectedMarker, true);
			}
		} else {
			selectedMarker = marker;
			updateMarkerView(selectedMarker, true);
		}
		// Returning true consumes the click, so the map does not run its default marker behaviour.
		return true;
	}

	/**
	 * Both branches fill the same fields; only the layout differs, the full view for the selected
	 * marker, and the filled view becomes the marker's icon.
	 */
	private void updateMarkerView(Marker marker, boolean isSelected) {
		Spots spot = (Spots) marker.getObject();
		if (isSelected) {
			View view = LayoutInflater.from(getActivity()).inflate(R.layout.guider_marker_full_view, null);
			ImageView cover = (ImageView) view.findViewById(R.id.iv_cover_image);
			cover.setImageBitmap(spot.bitmap);
			TextView name = (TextView) view.findViewById(R.id.name);
			TextView route_num = (TextView) view.findViewById(R.id.num);
			name.setText(spot.name);
			route_num.setText("路线" + spot.route_num + "条");
			marker.setIcon(BitmapDescriptorFactory.fromView(view));
		} else {
			View view = LayoutInflater.from(getActivity()).inflate(R.layout.guider_marker_view, null);
			ImageView cover = (ImageView) view.findViewById(R.id.iv_cover_image);
			cover.setImageBitmap(spot.bitmap);
			TextView name = (TextView) view.findViewById(R.id.name);
			TextView route_num = (TextView) view.findViewById(R.id.num);
			name.setText(spot.name);
			route_num.setText("路线" + spot.route_num + "条");
			marker.setIcon(BitmapDescriptorFactory.fromView(view));
		}
	}

	/**
	 * 此类是定位监听类
	 */
	class LocationListener implements AMapLocationListener {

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
		public void onLocationChanged(AMapLocation aLocation) {
			// Each fix recentres the camera on the user, but the user marker moves only while a
			// location-source listener is set.
			myLatLng = new LatLng(aLocation.getLatitude(), aLocation.getLongitude());
			aMap.animateCamera(CameraUpdateFactory.changeLatLng(myLatLng));
			if (locationChangedListener != null && aLocation != null) {
				myMarker.setPosition(myLatLng);
			}
		}
	}
}
