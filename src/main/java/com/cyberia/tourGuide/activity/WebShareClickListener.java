/*
 * Starts sharing from the web screen by calling startUMengShare when SafeClickListener passes a
 * click on the share control through as valid.
 */
package com.cyberia.tourGuide.activity;

import android.view.View;

import com.cyberia.tourGuide.support.SafeClickListener;

class WebShareClickListener extends SafeClickListener {

    final GuiderWebActivity activity;

    WebShareClickListener(GuiderWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValidClick(View v) {
        activity.startUMengShare();
    }
}
