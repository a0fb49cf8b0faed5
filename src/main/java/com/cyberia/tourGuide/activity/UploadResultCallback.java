/*
 * Handles the upload-token request for the add-image screen. Failure shows the upload error;
 * success clears fetchRequest and then calls uploadImage with the token.
 */
package com.cyberia.tourGuide.activity;

import com.cyberia.tourGuide.app.ServerAPI;

class UploadResultCallback implements ServerAPI.GuideAuthRequests.UploadTokenRequest.UploadCallback {
    final GuiderAddImgActivity activity;

    UploadResultCallback(GuiderAddImgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUploadFailed() {
        activity.showUploadError();
    }

    @Override
    public void onUploadSucceeded(String token) {
        // Cleared before uploading, so the activity no longer holds the finished request.
        activity.fetchRequest = null;
        activity.uploadImage(token);
    }
}
