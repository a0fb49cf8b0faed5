// Stand-in for the AMap location SDK's LocationManagerProxy: answers each request with the fix that the
// system property amap.location names ("lat,lng,city[,address]"), on the main looper; unset, as a phone
// without a fix, with a failed fix (error code NO_FIX, no position).
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationManagerProxy {

    /** The error code of a failed fix (any code but 0 is one). */
    private static final int NO_FIX = 12;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<AMapLocationListener> listeners = new ArrayList<AMapLocationListener>();

    private LocationManagerProxy() {
    }

    public static LocationManagerProxy getInstance(Context context) {
        return new LocationManagerProxy();
    }

    /** The fix comes from the setting, whichever providers are on. */
    public void setGpsEnable(boolean enabled) {
    }

    /** One fix per request; a listener removed before the looper runs hears nothing. */
    public void requestLocationData(String provider, long minTime, float minDistance, final AMapLocationListener listener) {
        listeners.add(listener);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listeners.contains(listener)) {
                    listener.onLocationChanged(currentLocation());
                }
            }
        });
    }

    public void removeUpdates(AMapLocationListener listener) {
        listeners.remove(listener);
    }

    public void destroy() {
        listeners.clear();
    }

    public void destory() {
        destroy();
    }

    private static AMapLocation currentLocation() {
        String setting = System.getProperty("amap.location");
        if (setting == null) {
            return new AMapLocation(LocationProviderProxy.AMapNetwork, NO_FIX);
        }
        String[] parts = setting.split(",", 4);
        String city = parts.length > 2 ? parts[2].trim() : "";
        String address = parts.length > 3 ? parts[3].trim() : city;
        AMapLocation location = new AMapLocation(LocationProviderProxy.AMapNetwork,
                Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()), city, address);
        location.setTime(System.currentTimeMillis());
        // Accuracy is fixed at 30 metres here, whereas the AMap location SDK reports the accuracy
        // it measured.
        location.setAccuracy(30.0F);
        return location;
    }
}
