/*
 * Upload SDK callback for one image file from PostImagesActivityGuide. Progress is logged as a
 * percentage. A successful upload adds a large/small image pair to postData.images and calls
 * postImageList with the key given at construction; any failure calls onUploadFailed.
 */
package com.cyberia.tourGuide.activity;

import com.qiniu.rs.CallBack;
import com.qiniu.rs.CallRet;
import com.qiniu.rs.UploadCallRet;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.model.CompoundImage;
import com.cyberia.tourGuide.util.Logger;

import java.io.File;

class PostImagesQiniuCallback extends CallBack {
    final PostImagesActivityGuide guide;
    final String key;
    final File file;

    PostImagesQiniuCallback(PostImagesActivityGuide postImagesActivityGuide, String str, File file) {
        this.guide = postImagesActivityGuide;
        this.key = str;
        this.file = file;
    }

    @Override
    public void onProcess(long current, long total) {
        // Gives an integer percentage: 512 of 2048 bytes yields 25. The multiplication is done in
        // long, so large sizes do not overflow int, and total must be non-zero.
        Logger.debug("Upload percent %d", new Object[]{Integer.valueOf((int) ((100 * current) / total))});
    }

    @Override
    public void onSuccess(UploadCallRet ret) {
        // A success callback can still carry an exception. In that case it is treated as a failure
        // and no image is added.
        Exception exception = ret.getException();
        if (exception != null) {
            Logger.error(exception, "Upload error");
            this.guide.onUploadFailed();
            return;
        }
        String largeKey = ret.getKey();
        CompoundImage compoundImage = new CompoundImage();
        compoundImage.largeImage = largeKey;
        // The small-image key is derived from the uploaded large key through getSmallImage, not
        // from a separate upload.
        compoundImage.smallImage = ServerAPI.GuideAuthRequests.getSmallImage(largeKey);
        this.guide.postData.images.add(compoundImage);
        // postImageList receives the key passed to the constructor, not the key the upload
        // returned.
        this.guide.postImageList(this.key);
        Logger.debug("Image %s uploaded to %s", new Object[]{this.file, compoundImage});
    }

    @Override
    public void onFailure(CallRet ret) {
        this.guide.onUploadFailed();
    }
}
