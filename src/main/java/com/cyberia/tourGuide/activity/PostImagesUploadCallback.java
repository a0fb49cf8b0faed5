/*
 * Upload callback from ServerAPI's uploader for PostImagesActivityGuide. onUploadStart calls the
 * guide's onUploadFailed; when an upload finishes, the guide's uploader reference is cleared and
 * then the image list is posted under the returned key.
 */
package com.cyberia.tourGuide.activity;

import com.cyberia.tourGuide.app.ServerAPI;

class PostImagesUploadCallback implements ServerAPI.GuideAuthRequests.Uploader.UploadCallback {
    final PostImagesActivityGuide guide;

    PostImagesUploadCallback(PostImagesActivityGuide postImagesActivityGuide) {
        this.guide = postImagesActivityGuide;
    }

    @Override
    public void onUploadStart() {
        this.guide.onUploadFailed();
    }

    @Override
    public void onUploadResult(String key) {
        // The reference is cleared before postImageList runs, so the finished uploader is no
        // longer held by the guide during that call.
        this.guide.uploader = null;
        this.guide.postImageList(key);
    }
}
