/*
 * Error handler for a Volley request started from LoginHourlyActivity: it logs the failure and
 * passes it to the shared TourUtils error handling, with the activity's activity field as context.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.TourUtils;

class LoginHourlyErrorListener implements Response.ErrorListener {
    final LoginHourlyActivity activity;

    LoginHourlyErrorListener(LoginHourlyActivity loginHourlyActivity) {
        this.activity = loginHourlyActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Logger.error(error, "onErrorResponse");
        TourUtils.handleVolleyError(this.activity.activity, error);
    }
}
