/*
 * Logs a failed request from the hourly wage screen together with its error, then passes the error
 * to the shared Volley error handler without changing any screen state.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.TourUtils;

class HourlyErrorLogListener implements Response.ErrorListener {

    final GuiderMyHourlyActivity activity;

    HourlyErrorLogListener(GuiderMyHourlyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Logger.error(error, "onErrorResponse");
        TourUtils.handleVolleyError(activity.activity, error);
    }
}
