/*
 * On any message, opens GuideIndexActivity from SplashActivity and then queues message 0 on
 * launchHandler for uptime 10000 ms.
 */
package com.cyberia.tourGuide.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class SplashGuideHandler extends Handler {
    final SplashActivity activity;

    SplashGuideHandler(SplashActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void handleMessage(Message msg) {
        Intent intent = new Intent(this.activity, GuideIndexActivity.class);
        activity.startActivity(intent);

        activity.launchHandler.sendEmptyMessageAtTime(0, 10000L);
        super.handleMessage(msg);
    }
}
