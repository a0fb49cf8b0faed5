/*
 * Hides the web screen's loading bar when any message arrives; the message's what code and
 * contents are not read.
 */
package com.cyberia.tourGuide.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class WebLoadingHandler extends Handler {

    final GuiderWebActivity activity;

    WebLoadingHandler(GuiderWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.loadingBar.setVisibility(View.GONE);
    }
}
