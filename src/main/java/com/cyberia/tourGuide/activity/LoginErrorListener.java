/*
 * Volley error handler for the login request: it logs a fixed message, closes the activity with
 * result -1, which is Android's RESULT_OK, and then passes the error to TourUtils for reporting.
 */
package com.cyberia.tourGuide.activity;

import android.util.Log;

import com.android.volley.VolleyError;
import com.cyberia.tourGuide.util.TourUtils;

class LoginErrorListener implements com.android.volley.Response.ErrorListener {
  final GuideLoginActivity activity;

  LoginErrorListener(GuideLoginActivity activity) {
    this.activity = activity;
  }

  @Override public void onErrorResponse(VolleyError e) {
    VolleyError error = e;
		Log.e("error", "onErrorResponse");
		activity.setResult(-1);
		activity.finish();
		TourUtils.handleVolleyError(activity.activity, error);
  }
}
