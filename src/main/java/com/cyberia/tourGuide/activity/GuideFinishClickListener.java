/*
 * Click handler for WaitActivityGuide that closes the screen. It extends SafeClickListener, so its
 * work is done in onValidClick.
 */
package com.cyberia.tourGuide.activity;

import android.view.View;

import com.cyberia.tourGuide.support.SafeClickListener;

class GuideFinishClickListener extends SafeClickListener{

    final WaitActivityGuide activity;

    GuideFinishClickListener(WaitActivityGuide activity) {
        this.activity = activity;
    }

    @Override
    public void onValidClick(View arg0) {
        activity.finish();
    }

}
