/*
 * Waits for a location fix, then drops a marker at that spot and moves the camera there at zoom
 * 16. The marker options object belongs to the host adapter and is moved in place before
 * addMarker. After the first accepted fix, the location manager is unregistered and destroyed, so
 * one listener yields one marker.
 */
package com.cyberia.tourGuide.adapter;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;

class MapCameraLocationListener extends LocationListenerAdapter {
    final DiscoverAdapter host;
    final AMap map;
    final LocationManagerProxy locationManager;

    MapCameraLocationListener(DiscoverAdapter host, AMap map, LocationManagerProxy locationManager) {
        this.host = host;
        this.map = map;
        this.locationManager = locationManager;
    }

    @Override
    public void onLocationChanged( AMapLocation aMapLocation) {
        // Only fixes with both coordinates strictly above zero are used. Anything else is ignored
        // and updates keep arriving.
        if (aMapLocation != null && aMapLocation.getLatitude() > 0 && aMapLocation.getLongitude() > 0) {
            host.markerOptions.position(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
            map.addMarker(host.markerOptions);
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()), 16);
            map.moveCamera(cameraUpdate);

            if (locationManager != null) {
                locationManager.removeUpdates(this);
                locationManager.destroy();
            }
        }
    }
}
