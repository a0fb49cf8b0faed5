/*
 * Finishes SplashActivity when any message reaches this handler, then passes the message to
 * Handler's default handling.
 */
package com.cyberia.tourGuide.activity;

import android.os.Handler;
import android.os.Message;

class SplashFinishHandler extends Handler {
    final SplashActivity activity;

    SplashFinishHandler(SplashActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.finish();
        super.handleMessage(msg);
    }
}
