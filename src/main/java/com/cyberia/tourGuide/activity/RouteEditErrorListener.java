/*
 * Logs a failed route-editor request as a warning and hands the error to the shared Volley error
 * handler; unlike the upload failures, it does not call onUploadError.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.TourUtils;

class RouteEditErrorListener implements Response.ErrorListener {
	final GuideEditRouteActivity activity;

	RouteEditErrorListener(final GuideEditRouteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Logger.logWarn("onErrorResponse ", "" + error.toString());
		TourUtils.handleVolleyError(activity.activity, error);
	}
}
