/*
 * First step of the change-screen upload. On failure it shows the upload error; on success it
 * clears the pending token request and starts the file upload with the token.
 */
package com.cyberia.tourGuide.activity;

class GuideChangeUploadCallback implements
        com.cyberia.tourGuide.app.ServerAPI.GuideAuthRequests.UploadRequests.UploadCallback {

    final GuideAuthenticationChange activity;

    GuideChangeUploadCallback(GuideAuthenticationChange guideauthenticationactivity) {
        activity = guideauthenticationactivity;
    }

    @Override
    public void onFailure() {
        activity.showUploadError();
    }

    @Override
    public void onSuccess(String uploadToken) {
        activity.uploadRequest = null;
        activity.uploadFile(uploadToken);
    }
}
