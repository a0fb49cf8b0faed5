/*
 * Writes the time chosen in TimePickerDialog into PickCommunityRouteActivity's seeYouTimeEt field,
 * replacing its text with the string exactly as the dialog supplies it.
 */
package com.cyberia.tourGuide.activity;

import com.cyberia.tourGuide.widget.TimePickerDialog;

class PickRouteTimeCallback implements TimePickerDialog.TimeSelectedListener {
    final PickCommunityRouteActivity activity;

    PickRouteTimeCallback(PickCommunityRouteActivity pickCommunityRouteActivity) {
        this.activity = pickCommunityRouteActivity;
    }

    @Override
    public void onTimeSelected(String time) {
        this.activity.seeYouTimeEt.setText(time);
    }
}
