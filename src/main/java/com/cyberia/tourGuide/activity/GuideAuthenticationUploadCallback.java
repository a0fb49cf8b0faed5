/*
 * First step of the guide authentication upload. On failure it shows the upload error; on success
 * it clears the pending token request and starts the file upload with the returned token.
 */
package com.cyberia.tourGuide.activity;

class GuideAuthenticationUploadCallback implements
        com.cyberia.tourGuide.app.ServerAPI.GuideAuthRequests.UploadRequests.UploadCallback {

    final GuideAuthenticationActivity activity;

    GuideAuthenticationUploadCallback(GuideAuthenticationActivity guideauthenticationactivity) {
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
