package com.cyberia.tourGuide.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.location.LocationProviderProxy;
import com.cyberia.tourGuide.model.Location;
import com.cyberia.tourGuide.util.LocationStore;
import com.cyberia.tourGuide.util.Logger;

/**
 * Locates the user through the AMap SDK, or takes the city the user chose (UPDATE_LOCATION), keeps
 * each location in LocationStore and broadcasts it as LOCATION_UPDATED with "extra_coordinates".
 */
public class LocationService extends Service {
    private static final String ACTION_UPDATE_LOCATION = "com.cyberia.tourGuide.action.UPDATE_LOCATION";
    private static final String ACTION_LOCATION_UPDATED = "com.cyberia.tourGuide.action.LOCATION_UPDATED";
    private static final String EXTRA_COORDINATES = "extra_coordinates";

    private LocationManagerProxy locationManager;
    /**
     * One listener object is passed to requestLocationData and removeUpdates, so removal finds the
     * same one.
     */
    private final AMapLocationListener locationListener = new LocationChangeListener(this);

    @Override
    public void onCreate() {
        super.onCreate();
        locationManager = LocationManagerProxy.getInstance(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With START_NOT_STICKY the system does not restart the service with a null intent, so
        // intent is read without a check.
        if (ACTION_UPDATE_LOCATION.equals(intent.getAction())) {
            // A city chosen by hand stands for the user's location.
            Location location = intent.getParcelableExtra(EXTRA_COORDINATES);
            handleLocation(location);
        } else {
            boolean oneShot = intent.getBooleanExtra("extra_oneshot_location", false);
            // 1000 ms between fixes when the caller gives no span.
            int scanSpan = intent.getIntExtra("extra_location_scan_span", 1000);
            // A time of -1 asks the SDK for a single fix; otherwise it locates every scanSpan ms.
            locationManager.requestLocationData(LocationProviderProxy.AMapNetwork, oneShot ? -1 : scanSpan, 10,
                    locationListener);
        }
        return START_NOT_STICKY;
    }

    void handleLocation(Location location) {
        Logger.debug("Location updated: %s", location);
        // Saved before the broadcast, so a receiver reading LocationStore already sees the new
        // location.
        LocationStore.saveLocation(this, location);
        Intent intent = new Intent(ACTION_LOCATION_UPDATED);
        intent.putExtra(EXTRA_COORDINATES, location);
        sendBroadcast(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Only started, never bound.
        return null;
    }

    @Override
    public void onDestroy() {
        // Updates stop before the proxy is destroyed, so the listener receives no fix afterwards.
        locationManager.removeUpdates(locationListener);
        locationManager.destroy();
        super.onDestroy();
    }
}
