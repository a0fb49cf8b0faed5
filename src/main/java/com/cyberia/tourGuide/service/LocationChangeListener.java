/*
 * Converts each AMap location fix into the app's Location, copying latitude, longitude, city,
 * accuracy, speed and bearing, and hands it to the owning LocationService through handleLocation.
 */
package com.cyberia.tourGuide.service;

import com.amap.api.location.AMapLocation;
import com.cyberia.tourGuide.adapter.LocationListenerAdapter;
import com.cyberia.tourGuide.model.Location;

class LocationChangeListener extends LocationListenerAdapter {

    final LocationService service;

    LocationChangeListener(LocationService service) {
        this.service = service;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Null fixes are dropped, so handleLocation is never called with one.
        if (aMapLocation != null) {
            Location location = new Location(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            location.city = aMapLocation.getCity();
            location.accuracy = aMapLocation.getAccuracy();
            location.speed = aMapLocation.getSpeed();
            location.bearing = aMapLocation.getBearing();
            service.handleLocation(location);
        }
    }
}
