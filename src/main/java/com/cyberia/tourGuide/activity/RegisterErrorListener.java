/*
 * Volley error handler for the registration request. It logs the error, dismisses the loading
 * dialog, and passes the error to the shared Volley error handling; the register screen remains
 * open.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.TourUtils;

class RegisterErrorListener implements Response.ErrorListener {
    final RegisterActivity activity;

    RegisterErrorListener(final RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        Logger.logError(error, "onErrorResponse");
        this.activity.hideLoadingDialog();
        TourUtils.handleVolleyError(this.activity.activity, error);
    }
}
