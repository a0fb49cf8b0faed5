/*
 * Receives the progress and result of one route image upload for the add-route screen. On success
 * the returned key is added to uploadedImageUrls and uploadNextImage is called with the stored
 * path. An exception on the result, or a failure callback, calls onPostError instead.
 */
package com.cyberia.tourGuide.activity;

import com.qiniu.rs.CallBack;
import com.qiniu.rs.CallRet;
import com.qiniu.rs.UploadCallRet;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.model.CompoundImage;
import com.cyberia.tourGuide.util.Logger;

import java.io.File;

class RouteImageUploadCallback extends CallBack {
    final AddRouteActivity activity;
    final String imagePath;
    final File file;

    RouteImageUploadCallback(AddRouteActivity activity1, String imagePath1, File file1) {
        this.activity = activity1;
        this.imagePath = imagePath1;
        this.file = file1;
    }

    @Override
    public void onProcess(long current, long total) {
        // Logged as a whole percent, so 300 of 1200 bytes logs 25.
        Logger.debug("Upload percent %d", (int) (current * 100 / total));
    }

    @Override
    public void onSuccess(UploadCallRet ret) {
        // A success callback may still carry an exception, so it is checked before the key is
        // used.
        if (ret.getException() != null) {
            Logger.error(ret.getException(), "Upload error");
            activity.onPostError();
        } else {
            String imageUrl = ret.getKey();
            activity.uploadedImageUrls.add(imageUrl);

            CompoundImage image = new CompoundImage();
            image.largeImage = imageUrl;
            image.smallImage = ServerAPI.GuideAuthRequests.getThumbnailUrl(imageUrl);

            activity.uploadNextImage(imagePath);
            // The debug line shows the local file and the CompoundImage built from the key and its
            // thumbnail URL.
            Logger.debug("Image %s uploaded to %s", file, image);
        }
    }

    @Override
    public void onFailure(CallRet ret) {
        Logger.warn("Error uploading image:%s", ret.getResponse());
        activity.onPostError();
    }
}
