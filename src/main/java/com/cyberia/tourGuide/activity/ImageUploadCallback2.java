/*
 * Upload callback for one image in AddRouteActivity2. It logs progress, and on success it records
 * the returned key in the activity's uploadedImageUrls before handing control back to the
 * activity's uploadImagesAndPost. A reported exception or a failure instead shows the publish
 * error.
 */
package com.cyberia.tourGuide.activity;

import com.qiniu.rs.CallBack;
import com.qiniu.rs.CallRet;
import com.qiniu.rs.UploadCallRet;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.model.CompoundImage;
import com.cyberia.tourGuide.util.Logger;

import java.io.File;

class ImageUploadCallback2 extends CallBack {
    final AddRouteActivity2 activity;
    final String imagePath;
    final File imageFile;

    ImageUploadCallback2(AddRouteActivity2 activity, String imagePath, File imageFile) {
        super();
        this.activity = activity;
        this.imagePath = imagePath;
        this.imageFile = imageFile;
    }

    @Override
    public void onProcess(long current, long total) {
        // The value is multiplied by 100 before dividing, so integer long division keeps whole
        // percents: current 512 of total 2048 gives 100*512/2048 = 25.
        int percent = (int)(100 * current / total);
        Logger.debug("Upload percent %d", percent);
    }

    @Override
    public void onSuccess(UploadCallRet uploadCallRet) {
        // onSuccess can still carry an exception, so that case is checked first and takes the same
        // error path as onFailure.
        if (uploadCallRet.getException() != null) {
            Logger.error(uploadCallRet.getException(), "Upload error");
            activity.showPublishError();
        } else {
            String key = uploadCallRet.getKey();
            activity.uploadedImageUrls.add(key);
            CompoundImage imagePair = new CompoundImage();
            imagePair.largeImage = key;
            // The small-image URL is derived from the uploaded key by
            // ServerAPI.GuideAuthRequests.smallImageUrl.
            imagePair.smallImage = ServerAPI.GuideAuthRequests.smallImageUrl(key);
            // The key is stored before the activity continues with imagePath.
            activity.uploadImagesAndPost(imagePath);
            Logger.debug("Image %s uploaded to %s", imageFile, imagePair);
        }
    }

    @Override
    public void onFailure(CallRet callRet) {
        Logger.warn("Error uploading image:%s", callRet.getResponse());
        activity.showPublishError();
    }
}
