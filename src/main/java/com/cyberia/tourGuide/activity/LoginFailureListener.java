/*
 * Handles a failed request in ThridLoginAddPhoneActivity without logging it: it hides the loading
 * dialog and passes the error to TourUtils.handleVolleyError.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.util.TourUtils;

class LoginFailureListener implements Response.ErrorListener {
    final ThridLoginAddPhoneActivity activity;

    LoginFailureListener(ThridLoginAddPhoneActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.hideLoadingDialog();
        TourUtils.handleVolleyError(activity.activity, error);
    }
}
