/*
 * On a successful document submission, shows an image tip dialog with the upload-success text,
 * then reloads the user info. The response body is not read.
 */
package com.cyberia.tourGuide.activity;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.model.UploadResult;

class GuideAuthenticationSubmitListener implements com.android.volley.Response.Listener<UploadResult> {

    final GuideAuthenticationActivity activity;

    GuideAuthenticationSubmitListener(GuideAuthenticationActivity guideauthenticationactivity) {
        this.activity = guideauthenticationactivity;

    }

    @Override
    public void onResponse(UploadResult response) {
        handleUploadResult(response);
    }

    public void handleUploadResult(UploadResult response) {
        activity.showImgTipDialog(activity.getResources().getString(R.string.upload_success));
        activity.loadUserInfo();

    }

}
