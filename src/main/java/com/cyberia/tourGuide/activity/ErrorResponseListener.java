/*
 * Volley error handler for a request made from the login screen: it logs the error, hides the
 * loading dialog so the screen is usable again, then lets TourUtils report the error.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.VolleyError;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.TourUtils;

class ErrorResponseListener implements com.android.volley.Response.ErrorListener {
  final GuideLoginActivity activity;

  ErrorResponseListener(GuideLoginActivity activity) {
    this.activity = activity;
  }

  @Override public void onErrorResponse(VolleyError e) {
    VolleyError error = e;
		Logger.error(error, "onErrorResponse");
		activity.hideLoadingDialog();
		TourUtils.handleVolleyError(activity.activity, error);
  }
}
