/*
 * Passes a failed splash-screen Volley request to TourUtils.handleVolleyError with the activity's
 * activity field, without logging it or changing navigation.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.util.TourUtils;

class SplashErrorListener implements Response.ErrorListener {
    final SplashActivity activity;

    SplashErrorListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        TourUtils.handleVolleyError(activity.activity, error);
    }
}
