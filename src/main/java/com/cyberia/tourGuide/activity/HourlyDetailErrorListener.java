/*
 * On a failed hourly detail load, sets the activity's detail to null so no earlier result is kept,
 * then hands the error to the shared Volley error handler.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.util.TourUtils;

class HourlyDetailErrorListener implements Response.ErrorListener {

    final GuiderMyHourlyActivity activity;

    HourlyDetailErrorListener(GuiderMyHourlyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.detail = null;
        TourUtils.handleVolleyError(activity.activity, error);
    }
}
