/*
 * Volley success handler that casts the response to PlaceholderModel, ignores its content, and
 * closes the activity with result -1, which is Android's RESULT_OK, so the caller sees a finished
 * login.
 */
package com.cyberia.tourGuide.activity;

import android.util.Log;

import com.cyberia.tourGuide.model.PlaceholderModel;

class LoginSuccessResponseListener implements com.android.volley.Response.Listener {
  final GuideLoginActivity activity;

  LoginSuccessResponseListener(GuideLoginActivity activity) {
    this.activity = activity;
  }

  @Override public void onResponse(Object response) {
    PlaceholderModel placeholderModel = (PlaceholderModel) response;
		handleSuccess(placeholderModel);
  }

	public void handleSuccess(final PlaceholderModel placeholderModel) {
		Log.e("success", "success");
		activity.setResult(-1);
		activity.finish();
	}
}
