package com.cyberia.tourGuide.fragment;

import com.cyberia.tourGuide.app.ServerAPI;

/**
 * Bridges the upload-token request to MeFragment. On success the token request is
 * cleared before the file upload starts.
 */
class AvatarUploadListener implements ServerAPI.GuideAuthRequests.UploadRequests.UploadCallback {

    final MeFragment fragment;

    AvatarUploadListener(MeFragment mefragment) {
        this.fragment = mefragment;
    }

    @Override
    public void onFailure() {
        fragment.onAvatarUploadFailed();
    }

    @Override
    public void onSuccess(String token) {
        fragment.tokenRequest = null;
        fragment.uploadAvatarFile(token);
    }
}
