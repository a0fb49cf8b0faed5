/*
 * Handles a failed Volley request in ThridLoginAddPhoneActivity by logging it, hiding the loading
 * dialog and handing the error to TourUtils.handleVolleyError.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.TourUtils;

class LoginErrorListener2 implements Response.ErrorListener {
    final ThridLoginAddPhoneActivity activity;

    LoginErrorListener2(ThridLoginAddPhoneActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Logger.error(error, "onErrorResponse");
        // The dialog is hidden so it does not stay up after the request has ended.
        activity.hideLoadingDialog();
        TourUtils.handleVolleyError(activity.activity, error);
    }
}
