/*
 * Opens GuideIndexActivity and finishes the splash activity, so pressing back from the index does
 * not return to the splash.
 */
package com.cyberia.tourGuide.activity;

import android.content.Intent;

class StartIndexRunnable implements Runnable {
    final SplashActivity activity;

    StartIndexRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, GuideIndexActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
