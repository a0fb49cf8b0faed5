/*
 * Fills the appointment screen once guide details arrive. It stores the detail, reads the guide's
 * working hours into the start and end hour and minute fields, runs the activity's view setup, and
 * then shows or hides the route section.
 */
package com.cyberia.tourGuide.activity;

import android.view.View;

import com.cyberia.tourGuide.model.GuiderDetailModle;
import com.cyberia.tourGuide.util.TourUtils;

class GuiderDetailResponseListener implements com.android.volley.Response.Listener<GuiderDetailModle> {

    final GuideAppointmentActivity activity;

    GuiderDetailResponseListener(GuideAppointmentActivity activity) {
        this.activity = activity;


    }

    @Override
    public void onResponse(GuiderDetailModle response) {
        handleGuiderDetail(response);
    }

    public void handleGuiderDetail(GuiderDetailModle response) {
        activity.guiderDetail = response;

        if (activity.guiderDetail.work_date != null) {
            // parseRange's four values are read as start hour, start minute, end hour and end
            // minute. When work_date or the parsed array is null, the earlier hour values stay.
            int[] hourMinutes = TourUtils
                    .parseRange(activity.guiderDetail.work_date);
            if (hourMinutes != null) {
                activity.startHour = hourMinutes[0];
                activity.startMinute = hourMinutes[1];
                activity.endHour = hourMinutes[2];
                activity.endMinute = hourMinutes[3];
            }
        }

        // These setup calls run only after guiderDetail and the hours have been set.
        activity.initActionBar();
        activity.initViews();
        activity.bindData();
        // routeMode为1时routeLayout显示
        if (activity.routeMode == 1) {
            activity.routeLayout.setVisibility(View.VISIBLE);
        } else {
            activity.routeLayout.setVisibility(View.GONE);
        }

    }


}
