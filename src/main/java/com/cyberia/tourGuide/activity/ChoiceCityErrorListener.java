/*
 * Logs a failed scenic-detail request together with the URL it was built for, then passes the
 * error to TourUtils.handleVolleyError for the response the user sees.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.VolleyError;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.TourUtils;

class ChoiceCityErrorListener implements com.android.volley.Response.ErrorListener {
    final ChoiceCityActivity activity;
    final String url;

    ChoiceCityErrorListener(ChoiceCityActivity choiceCityActivity, String url) {
        this.activity = choiceCityActivity;
        // This is kept so the log line can name the request that failed.
        this.url = url;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Logger.error(error, "Error loading scenic details from %s", url);
        TourUtils.handleVolleyError(activity.activity, error);
    }
}
