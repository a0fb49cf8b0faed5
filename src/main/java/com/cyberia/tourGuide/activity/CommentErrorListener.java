/*
 * Handles a failed route upload request by logging it, letting the route editor react through
 * onUploadError, then passing the error to the shared Volley error handler.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.TourUtils;

class CommentErrorListener implements Response.ErrorListener {
	final GuideEditRouteActivity activity;

	CommentErrorListener(final GuideEditRouteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Logger.logError(error, "Error post new comment, error=%s", error);
		activity.onUploadError();
		TourUtils.handleVolleyError(activity.activity, error);
	}
}
