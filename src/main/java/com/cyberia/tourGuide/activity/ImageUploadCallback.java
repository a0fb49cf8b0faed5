/*
 * Receives the progress and result of one image upload through the Qiniu callback for the
 * add-image screen. On success the returned key is added to the activity's imageUrls and
 * uploadImage is called with the stored path. An exception on the result, or a failure callback,
 * makes the activity show its upload error instead.
 */
package com.cyberia.tourGuide.activity;

import com.qiniu.rs.CallBack;
import com.qiniu.rs.CallRet;
import com.qiniu.rs.UploadCallRet;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.model.CompoundImage;
import com.cyberia.tourGuide.util.Logger;

class ImageUploadCallback extends CallBack {
    final GuiderAddImgActivity activity;
    final String imagePath;

    ImageUploadCallback(GuiderAddImgActivity activity1, String imagePath1) {
        this.activity = activity1;
        this.imagePath = imagePath1;
    }

    @Override
    public void onProcess(long current, long total) {
        // Progress is logged as a whole percent, so 512 of 2048 bytes logs 25.
        Logger.debug("Upload percent %d", (int) (current * 100 / total));
    }

    @Override
    public void onSuccess(UploadCallRet ret) {
        // A success callback can still carry an exception, so it is checked before the key is
        // used.
        if (ret.getException() != null) {
            Logger.error(ret.getException(), "Upload error");
            activity.showUploadError();
        } else {
            String imageUrl = ret.getKey();
            activity.imageUrls.add(imageUrl);

            CompoundImage image = new CompoundImage();
            image.largeImage = imageUrl;
            image.smallImage = ServerAPI.GuideAuthRequests.getThumbnailUrl(imageUrl);

            activity.uploadImage(imagePath);
        }
    }

    @Override
    public void onFailure(CallRet ret) {
        Logger.warn("Error uploading image:%s", ret.getResponse());
        activity.showUploadError();
    }
}
