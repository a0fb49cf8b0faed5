/*
 * Timer task that posts the activity's current countdown to its handler on each run and lowers the
 * counter by one.
 */
package com.cyberia.tourGuide.activity;

import android.os.Message;

import java.util.TimerTask;

class CountdownTask extends TimerTask {

    final SendCodeResponseListener callback;

    CountdownTask(SendCodeResponseListener listener) {
        callback = listener;
    }

    public void run() {
        final Message msg = new Message();
        // This is a post-decrement: with countdown at 60, the message carries 60 and the field
        // drops to 59.
        final int countdown = callback.activity.countdown--;
        msg.what = countdown;
        callback.activity.handler.sendMessage(msg);
    }
}
