/*
 * Finishes the held about activity when the click that SafeClickListener passes on as valid
 * reaches onValidClick.
 */
package com.cyberia.tourGuide.activity;

import android.view.View;

import com.cyberia.tourGuide.support.SafeClickListener;

class AboutCloseClickListener extends SafeClickListener {
    final GuiderAboutActivity activity;

    AboutCloseClickListener(GuiderAboutActivity activity1) {
        this.activity = activity1;
    }

    @Override
    public void onValidClick(View v) {
        activity.finish();
    }
}
