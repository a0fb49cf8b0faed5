/*
 * Error handler for the hourly-wage upload from LoginHourlyActivity: it shows a tip dialog with
 * the hourly_wage_upload_error string, then passes the error to the shared TourUtils handler.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.util.TourUtils;

class LoginHourlyUploadErrorListener implements Response.ErrorListener {
    final LoginHourlyActivity activity;

    LoginHourlyUploadErrorListener(LoginHourlyActivity loginHourlyActivity) {
        this.activity = loginHourlyActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.activity.showTipDialog(this.activity.getResources().getString(R.string.hourly_wage_upload_error));
        TourUtils.handleVolleyError(this.activity.activity, error);

    }
}
