/*
 * Screen for picking a map point. It shows an AMap map, acts as the map's location source and asks
 * for network location updates. On each fix it pins a marker to the screen centre, animates the
 * camera to the fix and installs a camera listener. Reverse-geocode results fill pointInfo and the
 * two text views and enable confirmation. The OK button then either forwards pointInfo to
 * InputMapPointInfoActivity or returns it to the caller, depending on the mode extra.
 */
package com.cyberia.tourGuide.activity;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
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
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.model.PointInfo;
import com.cyberia.tourGuide.util.FontManager;
import com.cyberia.tourGuide.util.ToastUtils;
import com.cyberia.tourGuide.widget.ActionBar;

import java.util.List;

public class SelectMapPointActivity extends GuideBaseActivity implements View.OnClickListener,
	LocationSource,GeocodeSearch.OnGeocodeSearchListener
{

	/**
	 * Intent extra key read by readMode; an absent extra gives mode 0.
	 */
	public static String EXTRA_KEY_MODE="extra_key_mode";
	
	@InjectView(R.id.mapview) public MapView mapView;
	@InjectView(R.id.action_bar) public ActionBar mActionBar;
	@InjectView(R.id.location_name) public TextView location_name;
	@InjectView(R.id.location_desc) public TextView location_desc;
	@InjectView(R.id.certain) public View certain;
	@InjectView(R.id.uncertain) public View uncertain;
	@InjectView(R.id.ok) public TextView ok;
	
	private AMap aMap;
	
	private LocationSource.OnLocationChangedListener onLocationChangedListener;
	private LocationManagerProxy locationManager;
	private LocationListener locationListener;
	/**
	 * Set only through setConfirmState; the OK button ignores clicks while it is false.
	 */
	private boolean hasLocation=false;
	/**
	 * Filled field by field in onRegeocodeSearched and sent as the extra when OK is pressed.
	 */
	PointInfo pointInfo=new PointInfo();
	GeocodeSearch geocodeSearch;
	
	 Marker marker;
	 /**
	  * Screen centre in pixels, computed in initMap and used to pin the marker so it stays centred
	  * while the map moves.
	  */
	 private int centerX;
	 private int centerY;
	 private boolean needCenter=true;
	
	/**
	 * 0 starts InputMapPointInfoActivity with the point; 1 returns it with RESULT_OK; any other
	 * value makes OK do nothing.
	 */
	private int mode=0;
     
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_map_point);
		FontManager.getInstance().applyFont(getWindow().getDecorView());
		initViews(savedInstanceState);
        readMode();
	}
	
	private void readMode()
	{
		mode=getIntent().getIntExtra(EXTRA_KEY_MODE,0);
	}
	
	private void initViews(Bundle savedInstanceState)
	{
		ButterKnife.inject(this);
		initActionBar();
		initMapView(savedInstanceState);
		
		ok.setOnClickListener(this);
	}
	
	private void initMapView(Bundle savedInstanceState)
	{
		mapView=(MapView)findViewById(R.id.mapview);
		// MapView needs onCreate with the saved state before getMap is used in initMap; the other
		// lifecycle calls are forwarded in the overrides below.
		mapView.onCreate(savedInstanceState);
		initMap();
	}
	
	private void initActionBar()
	{
		mActionBar.setBackgroundResource(R.drawable.fg_top_shadow);
		mActionBar.getLeftButton().setImageResource(R.drawable.ic_action_bar_back_selecter);
		mActionBar.getLeftButton().setOnClickListener(this);
		mActionBar.getTitleView().setTextColor(activity.getResources().getColor(R.color.black));
		mActionBar.setTitle(getResources().getString(R.string.location_map));
	}
	
	private void initMap()
	{
		Display display = getWindowManager().getDefaultDisplay();
        // Full display size, so a 1080x1920 display gives a centre of (540, 960).
        int viewWidth= display.getWidth();
        int viewHeight=display.getHeight();
        centerX=viewWidth/2;
        centerY=viewHeight/2;
        
        // The null guard sets up zoom and location only once per activity instance.
        if (aMap==null)
        {
        	aMap=mapView.getMap();
        	aMap.moveCamera(CameraUpdateFactory.zoomTo(15f));
        	enableMyLocation();
        }
        
        geocodeSearch=new GeocodeSearch(this);
		geocodeSearch.setOnGeocodeSearchListener(this);
	}


	/**
	 * 显示自身位置
	 * */
	private void enableMyLocation()
	{
		MyLocationStyle style=new MyLocationStyle();
		aMap.setMyLocationStyle(style);
		// Registering this activity as the location source makes the map call activate and
		// deactivate; the built-in locate button is hidden.
		aMap.setLocationSource(this);
		aMap.getUiSettings().setMyLocationButtonEnabled(false);
		aMap.setMyLocationEnabled(true);
		
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		mapView.onResume();
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
		mapView.onPause();
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		mapView.onDestroy();
		
	}
	
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.action_bar_left:
			activity.finish();
			break;
		case R.id.ok:
			// OK stays inert until a reverse-geocode result has been accepted and
			// setConfirmState(true) has run.
			if (hasLocation)
			{
				if (mode==0)
				{
					Intent intent=new Intent(this,InputMapPointInfoActivity.class);
					intent.putExtra("POINT_INFO",pointInfo);
					startActivity(intent);
				}
				else if (mode==1)
				{
					Intent intent=new Intent();
					intent.putExtra("amap_location_info",pointInfo);
					setResult(RESULT_OK,intent);
					finish();
				}
			}
			break;
		}
	}
	
	@Override
	public void activate(LocationSource.OnLocationChangedListener listener)
	{
		 // The listener is replaced on every call, but a location manager is created only while
		 // none exists, so repeated activations do not stack requests.
		 onLocationChangedListener = listener;
	        if (locationManager == null) 
	        {
	            LocationListener  newLocationListener =new LocationListener();
	            locationListener = newLocationListener;
	        	locationManager = LocationManagerProxy.getInstance(this);
	            // Requests updates from the network provider, with 10 as the minimum distance
	            // argument and this LocationListener as receiver.
	            locationManager.requestLocationData(
	                    LocationProviderProxy.AMapNetwork, -1, 10, newLocationListener);
	        }
	}
	
	
	
	@Override
	public void deactivate()
	{
		// Clearing the listener makes onLocationChanged ignore fixes that arrive late; the manager
		// is destroyed and nulled so the next activate builds a new one.
		onLocationChangedListener = null;
		if (locationManager != null) 
		{
            locationManager.removeUpdates(locationListener);
            locationManager.destory();
        }
		locationManager = null;
	}
	
	class LocationListener implements AMapLocationListener
	{
		/**
		 * Gives holders of this listener, such as the camera listener created below, a reference
		 * to the outer activity.
		 */
		final SelectMapPointActivity activity = SelectMapPointActivity.this;
		@Override
		public void onLocationChanged(Location location)
		{
			
		}
		@Override
		public void onStatusChanged(String provider, int status, Bundle extras)
		{
			
		}
		@Override
		public void onProviderEnabled(String provider)
		{
			
		}
		@Override
		public void onProviderDisabled(String provider)
		{
			
		}
		@Override
		public void onLocationChanged(AMapLocation aLocation)
		{
			 // Fixes are used only while the map has an active listener, which deactivate clears.
			 if (onLocationChangedListener != null && aLocation != null) 
			 {
				 // Coordinates are narrowed to float, keeping about seven significant digits,
				 // before the LatLng is built.
				 float latitude= (float) aLocation.getLatitude();
				 float longtitude=(float)aLocation.getLongitude();
				 LatLng latLag=new LatLng(latitude,longtitude);
				 Log.i("location ZHANGSAN",latLag.toString());
				 
				 // 在屏幕中心放置标记
				 MarkerOptions markerOption=new MarkerOptions();
				 // A marker is added on each fix; setPositionByPixels fixes it at the screen
				 // centre rather than at a map coordinate.
				 marker=aMap.addMarker(markerOption);
				 marker.setPosition(latLag);
				 marker.setPositionByPixels(centerX,centerY);
				 aMap.animateCamera(CameraUpdateFactory.changeLatLng(latLag));
				 // The camera listener is replaced on every fix and receives this
				 // LocationListener.
				 aMap.setOnCameraChangeListener(new MapCameraChangeListener(this));
			 }
		}
	}
	
	@Override
	public void onGeocodeSearched(GeocodeResult result, int rCode)
	{
		
	}
	
	@Override
	public void onRegeocodeSearched(RegeocodeResult result, int code)
	{
			// Code 0 is treated as success, 27 is shown as a network error, 32 as a key error, and
			// any other code is appended to a generic error text.
			if(code==0)
			{
				// A result is accepted only when it carries a formatted address; otherwise a
				// no-result toast is shown and the confirm state is left unchanged.
				if(result!=null && result.getRegeocodeAddress()!=null&&result.getRegeocodeAddress().getFormatAddress()!=null) 
				{
					String city=result.getRegeocodeAddress().getCity();
					String province=result.getRegeocodeAddress().getProvince();
					String qu=result.getRegeocodeAddress().getDistrict();
					
					// City falls back to the province minus its last character (a province of
					// "ABC" gives "AB"), then to the unknown string; a non-empty province keeps
					// the substring in range.
					if (!TextUtils.isEmpty(city))
					{
						pointInfo.city=city;
					}
					else if (!TextUtils.isEmpty(province))
					{
						String ciudad=province.substring(0,province.length()-1);
						pointInfo.city=ciudad;
					}
					else
					{
						pointInfo.city=getResources().getString(R.string.unknown);
					}
					
					
					String address=result.getRegeocodeAddress().getFormatAddress();
					List<PoiItem> itemList=result.getRegeocodeAddress().getPois();
					String title="";
					// The first POI's title serves as a candidate name; with no POIs it stays
					// empty.
					if (itemList.size()>0)
					{
						PoiItem item=itemList.get(0);
						title=item.getTitle();
					}
					String neighborhood=result.getRegeocodeAddress().getNeighborhood();
					// A non-empty neighborhood takes priority over the POI title for both the
					// shown name and pointInfo.name.
					if (TextUtils.isEmpty(neighborhood))
					{
						location_name.setText(title);
						pointInfo.name=title;
					}
					else
					{
						location_name.setText(neighborhood);
						pointInfo.name=neighborhood;
					}
					location_desc.setText(address);
					
					// Only the displayed name is replaced here; pointInfo.name keeps the empty
					// title.
					if (TextUtils.isEmpty(title) && TextUtils.isEmpty(address) && TextUtils.isEmpty(neighborhood))
					{
						location_name.setText(getResources().getString(R.string.unknown));
					}
					
					setConfirmState(true);
				}
				else
				{
					ToastUtils.showToast(this, R.string.no_result);
				}
			}
			else if(code==27)
			{
				ToastUtils.showToast(this, R.string.error_network);
			}
			else if(code==32)
			{
				ToastUtils.showToast(this, R.string.error_key);
			}
			else
			{
				ToastUtils.showToast(this, getString(R.string.error_other)+code);
			}
		
	}
	
	/**
	 * Shows exactly one of the certain and uncertain views and keeps hasLocation in step with it;
	 * every call in this activity passes true.
	 */
	void setConfirmState(boolean available)
	{
		if (available)
		{
			hasLocation=true;
			certain.setVisibility(View.VISIBLE);
			uncertain.setVisibility(View.INVISIBLE);
		}
		else
		{
			hasLocation=false;
			certain.setVisibility(View.INVISIBLE);
			uncertain.setVisibility(View.VISIBLE);
		}
	}
	
	
}
