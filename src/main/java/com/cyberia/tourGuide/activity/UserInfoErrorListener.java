/*
 * Volley error handler for the user-profile request: it hides the loading dialog, logs the error,
 * lets the activity run handleLoginError, and then passes the error to TourUtils for reporting.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.VolleyError;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.TourUtils;

class UserInfoErrorListener implements com.android.volley.Response.ErrorListener {
  final GuideLoginActivity activity;

  UserInfoErrorListener(GuideLoginActivity activity) {
    this.activity = activity;
  }

  @Override public void onErrorResponse(VolleyError e) {
    VolleyError error = e;
	activity.hideLoadingDialog();
	Logger.error(error, "onErrorResponse");
	activity.handleLoginError(error);
	TourUtils.handleVolleyError(activity.activity, error);
  }
}
