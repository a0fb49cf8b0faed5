/*
 * Volley error handler for ThridLoginAddPhoneActivity. It logs, sets RESULT_OK (the same code the
 * success listener sets), closes the activity, and then passes the error to
 * TourUtils.handleVolleyError with activity.activity.
 */
package com.cyberia.tourGuide.activity;

import android.app.Activity;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.util.TourUtils;

class PhoneBindErrorListener implements Response.ErrorListener {

    final ThridLoginAddPhoneActivity activity;

    PhoneBindErrorListener(ThridLoginAddPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError e) {
        Log.e("error", "onErrorResponse");
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
        TourUtils.handleVolleyError(activity.activity, e);
    }

}
