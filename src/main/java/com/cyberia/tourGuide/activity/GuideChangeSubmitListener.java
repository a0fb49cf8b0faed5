/*
 * After the change screen's upload is submitted, reloads the user info and finishes the screen.
 * The response body is not used.
 */
package com.cyberia.tourGuide.activity;

import com.cyberia.tourGuide.model.UploadResult;

class GuideChangeSubmitListener implements com.android.volley.Response.Listener<UploadResult> {


    final GuideAuthenticationChange activity;

    GuideChangeSubmitListener(GuideAuthenticationChange guideauthenticationchange) {
        activity = guideauthenticationchange;

    }

    @Override
    public void onResponse(UploadResult response) {
        handleUploadDone(response);
    }

    public void handleUploadDone(UploadResult response) {
        activity.loadUserInfo();
        activity.finish();
    }


}
