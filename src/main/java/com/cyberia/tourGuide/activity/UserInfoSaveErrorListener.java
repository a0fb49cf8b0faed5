/*
 * Handles a failed profile save: the error is logged, an error toast is shown, and the error goes
 * to the shared Volley handler. The editor stays open with its edits, and user is not replaced.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.ToastUtils;
import com.cyberia.tourGuide.util.TourUtils;

class UserInfoSaveErrorListener implements Response.ErrorListener {
	final GuideGenderNameEditActivity activity;

	UserInfoSaveErrorListener(final GuideGenderNameEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Logger.logError(error, "onErrorResponse");
		ToastUtils.showToast(activity, activity.getResources().getString(R.string.upload_message_error));
		TourUtils.handleVolleyError(activity.activity, error);
	}
}
