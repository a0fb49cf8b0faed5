/*
 * Error listener for a forget-password request. It logs the error, lets the activity's handleError
 * react to it, then passes it to the shared Volley error handler.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.VolleyError;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.TourUtils;

class ForgetPasswordErrorListener implements com.android.volley.Response.ErrorListener {
    final ForgetPasswordActivity activity;


    ForgetPasswordErrorListener(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Logger.error(error, "onErrorResponse");
        activity.handleError(error);
        TourUtils.handleVolleyError(activity.activity, error);
    }

}
