/*
 * Handler bound to the given Looper; StartUpHelper creates one on the main looper, and messages
 * fall through to Handler's default handling.
 */
package com.cyberia.tourGuide.app;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class MainHandler extends Handler {

    MainHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
    }

}
