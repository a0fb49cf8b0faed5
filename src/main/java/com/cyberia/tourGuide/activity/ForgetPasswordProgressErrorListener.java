/*
 * Error listener that logs a failed forget-password request, hides the progress bar so the screen
 * stops showing work in progress, and passes the error to the shared Volley handler.
 */
package com.cyberia.tourGuide.activity;

import android.view.View;

import com.android.volley.VolleyError;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.TourUtils;

class ForgetPasswordProgressErrorListener implements com.android.volley.Response.ErrorListener {

    final ForgetPasswordActivity activity;

    ForgetPasswordProgressErrorListener(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Logger.error(error, "onErrorResponse");
        activity.progressBar.setVisibility(View.GONE);
        TourUtils.handleVolleyError(activity.activity, error);
    }
}
