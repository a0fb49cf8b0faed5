/*
 * Finishes the held appointment-success activity from onValidClick, which SafeClickListener calls
 * for the clicks it passes on, so the screen closes.
 */
package com.cyberia.tourGuide.activity;

import android.view.View;

import com.cyberia.tourGuide.support.SafeClickListener;

class AppointSuccessCloseClickListener extends SafeClickListener {
    final GuiderAppointSuccessActivity activity;

    AppointSuccessCloseClickListener(GuiderAppointSuccessActivity activity1) {
        this.activity = activity1;
    }

    @Override
    public void onValidClick(View v) {
        activity.finish();
    }
}
