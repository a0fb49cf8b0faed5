/*
 * A failed token request is reported through onUploadError; a received token starts uploadImages.
 */
package com.cyberia.tourGuide.activity;

import com.cyberia.tourGuide.app.ServerAPI;

class EditRouteTokenListener implements ServerAPI.GuideAuthRequests.UploadTokenRequest.UploadCallback {
	final GuideEditRouteActivity activity;

	EditRouteTokenListener(final GuideEditRouteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTokenFailed() {
		activity.onUploadError();
	}

	@Override
	public void onTokenReceived(String token) {
		// Clearing tokenRequest marks the request as finished before uploading begins.
		activity.tokenRequest = null;
		activity.uploadImages(token);
	}
}
