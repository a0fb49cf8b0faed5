/*
 * Reloads the zone screen's routes when the broadcast arrives, then calls abortBroadcast, which
 * only has an effect on an ordered broadcast, where it stops lower-priority receivers.
 */
package com.cyberia.tourGuide.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ZoneRefreshReceiver extends BroadcastReceiver {
    final GuideZoneActivity activity;

    ZoneRefreshReceiver(GuideZoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.loadRouteZone();
        abortBroadcast();
    }
}
