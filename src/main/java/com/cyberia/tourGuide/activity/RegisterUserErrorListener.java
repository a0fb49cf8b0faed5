/*
 * Volley error handler for a user request on the register screen. It hides the loading dialog and
 * passes the error to the shared Volley error handling, without logging it here.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.util.TourUtils;

class RegisterUserErrorListener implements Response.ErrorListener {
    final RegisterActivity activity;

    RegisterUserErrorListener(final RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        this.activity.hideLoadingDialog();
        TourUtils.handleVolleyError(this.activity.activity, error);
    }
}
