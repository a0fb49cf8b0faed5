package com.cyberia.tourGuide.activity;

import com.cyberia.tourGuide.util.ToastUtils;

/**
 * Shows the page's reply on the UI thread, where Test.JsBridge posts it.
 */
class JsPostRunnable implements Runnable {
    final Test.JsBridge bridge;
    final String reply;

    JsPostRunnable(Test.JsBridge bridge, String reply) {
        this.bridge = bridge;
        this.reply = reply;
    }

    @Override
    public void run() {
        // bridge.activity is the toast's context, and the reply is shown exactly as the page sent
        // it.
        ToastUtils.show(bridge.activity, reply);
    }
}
