package com.cyberia.tourGuide.adapter;

import android.location.Location;
import android.os.Bundle;

import com.amap.api.location.AMapLocationListener;

/**
 * An AMapLocationListener that ignores the plain Android callbacks, so a listener only writes
 * onLocationChanged(AMapLocation).
 */
public abstract class LocationListenerAdapter implements AMapLocationListener {

    /**
     * The plain Location callbacks are left empty; fixes arrive through the AMapLocation overload,
     * which stays abstract here.
     */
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
}
