/*
 * Runnable for SplashActivity that opens GuideIndexActivity and queues message 0 on launchHandler,
 * but only while no update is in progress.
 */
package com.cyberia.tourGuide.activity;

import android.content.Intent;

class SplashTimeoutTask implements Runnable {
    final SplashActivity activity;

    SplashTimeoutTask(SplashActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void run() {
        // While isUpdating is set, the run does nothing and the splash screen stays.
        if (!activity.isUpdating) {
            Intent intent = new Intent(activity, GuideIndexActivity.class);
            activity.startActivity(intent);
            activity.launchHandler.sendEmptyMessageAtTime(0, 10000L);
        }
    }
}
