/*
 * When the map camera stops moving in SelectMapPointActivity, confirm is switched off, the
 * marker's position is copied into pointInfo and an asynchronous reverse-geocode of that point is
 * started. Moves in progress are ignored.
 */
package com.cyberia.tourGuide.activity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.RegeocodeQuery;

class MapCameraChangeListener implements AMap.OnCameraChangeListener {
    final SelectMapPointActivity.LocationListener helper;

    MapCameraChangeListener(SelectMapPointActivity.LocationListener helper) {
        this.helper = helper;
    }

    @Override
    public void onCameraChange(CameraPosition arg0) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition arg0) {
        helper.activity.setConfirmState(false);
        // The marker's position is read here, not the camera position passed in.
        LatLng target = helper.activity.marker.getPosition();

        // Coordinates are narrowed from double to float, so pointInfo keeps about seven
        // significant digits.
        helper.activity.pointInfo.latitude = (float) target.latitude;
        helper.activity.pointInfo.longitude = (float) target.longitude;

        LatLonPoint point = new LatLonPoint(target.latitude, target.longitude);
        // 200 is the query radius and "autonavi" the coordinate type given to the AMap geocoder.
        RegeocodeQuery query = new RegeocodeQuery(point, 200, "autonavi");
        helper.activity.geocodeSearch.getFromLocationAsyn(query);
    }
}
