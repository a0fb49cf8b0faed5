/*
 * Writes the time string picked in the time picker dialog into the start-time field of the time
 * management screen, unchanged.
 */
package com.cyberia.tourGuide.activity;

import com.cyberia.tourGuide.widget.TimePickerDialog;

class StartTimeSelectListener implements TimePickerDialog.TimeSelectedListener {

    final GuiderTimeManageActivity activity;

    StartTimeSelectListener(GuiderTimeManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelected(String date) {
        activity.startTimeView.setText(date);
    }
}
