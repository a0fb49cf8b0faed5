/*
 * Shows the calendar_load_error toast when the calendar page request fails. The error is neither
 * inspected nor logged, so every kind of failure looks the same to the user.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.VolleyError;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.util.ToastUtils;

class CalendarErrorListener implements com.android.volley.Response.ErrorListener {
    final CalendarActivity activity;

    CalendarErrorListener(CalendarActivity calendarActivity) {
        this.activity = calendarActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtils.showToast(activity, activity.getResources().getString(R.string.calendar_load_error));
    }
}
