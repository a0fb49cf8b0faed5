/*
 * Reacts to a broadcast on behalf of a GuiderWebActivity by reporting a successful share to that
 * activity.
 */
package com.cyberia.tourGuide.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class GuiderWebShareReceiver extends BroadcastReceiver {
    final GuiderWebActivity activity;

    GuiderWebShareReceiver(GuiderWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The activity is told first, and then abortBroadcast stops an ordered broadcast from
        // reaching lower-priority receivers.
        activity.shareSuccess();
        abortBroadcast();
    }
}
