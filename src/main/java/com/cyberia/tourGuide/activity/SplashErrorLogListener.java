/*
 * Logs a failed splash-screen Volley request with its stack, then hands the error to
 * TourUtils.handleVolleyError. Unlike VersionErrorListener, it does not continue to the main
 * screen.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.TourUtils;

class SplashErrorLogListener implements Response.ErrorListener {
    final SplashActivity activity;

    SplashErrorLogListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Logger.error(error, "onErrorResponse");
        TourUtils.handleVolleyError(activity.activity, error);
    }
}
