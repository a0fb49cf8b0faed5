/*
 * Receives AMap fixes for LocBroadcastReceiver. Only a fix whose error code is 0 counts: it is
 * logged and uploaded, and the receiver's location manager is then stopped and released, so each
 * locating run uploads at most one position. Failed fixes are skipped while updates continue.
 */
package com.cyberia.tourGuide.receiver;

import com.amap.api.location.AMapLocation;
import com.cyberia.tourGuide.adapter.LocationListenerAdapter;
import com.cyberia.tourGuide.util.Logger;

class LocationChangeListener
    extends LocationListenerAdapter
{
    final LocBroadcastReceiver receiver;

    LocationChangeListener(LocBroadcastReceiver receiver)
    {
        super();
        this.receiver = receiver;
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation)
    {
        // Error code 0 means the fix succeeded. Any other code leaves updates running so a later
        // fix can succeed.
        if (amapLocation.getAMapException().getErrorCode() == 0) {
            Logger.log("onLocationChanged : %s", receiver.tradeId);
            Logger.log("AMapLocation : %s", amapLocation.toString());
            // The upload is queued before updates are torn down, so the coordinates are already
            // captured.
            receiver.uploadLocation(amapLocation, amapLocation.getLatitude(), amapLocation.getLongitude());

            // The null check keeps a callback that arrives after teardown from dereferencing the
            // cleared manager.
            if (receiver.locationManager != null) {
                receiver.locationManager.removeUpdates(receiver.locationListener);
                receiver.locationManager.destroy();
                receiver.locationManager = null;
            }
        }
    }
}
