/*
 * Uploads a new route's images one by one, with each success starting the next upload.
 * activity.uploadIndices[0] is a shared cursor: -1 works through the route's own imageList, and 0
 * or more indexes the spot in spotAdapter whose imageList is in progress. Each successful upload
 * removes the head of the current list, records the returned key, and moves the cursor on when
 * that list empties. It then counts the upload and calls uploadImages again. Any error stops the
 * chain through showSubmitError.
 */
package com.cyberia.tourGuide.activity;

import com.qiniu.rs.CallBack;
import com.qiniu.rs.CallRet;
import com.qiniu.rs.UploadCallRet;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.model.CompoundImage;
import com.cyberia.tourGuide.util.Logger;

import java.io.File;

class UploadImageCallback extends CallBack {
    final AddRouteActivity3 activity;
    final String routeKey;
    final File imageFile;

    UploadImageCallback(AddRouteActivity3 addRouteActivity3, String routeKey, File imageFile) {
        this.activity = addRouteActivity3;
        this.routeKey = routeKey;
        this.imageFile = imageFile;
    }

    @Override
    public void onProcess(long current, long total) {
        // Example: 250 of 1000 bytes logs 25. Multiplying by 100L before dividing keeps the long
        // division from truncating to 0.
        Logger.debug("Upload percent %d", (int) (100L * current / total));
    }

    @Override
    public void onSuccess(UploadCallRet ret) {
        Exception e = ret.getException();
        if (e != null) {
            Logger.error(ret.getException(), "Upload error");
            activity.showSubmitError();
        } else {
            String key = ret.getKey();
            // -1 means the route's own images are being uploaded
            if (activity.uploadIndices[0] == -1) {
                // Removing the head treats imageList as a queue of pending files.
                activity.route.imageList.remove(0);
                if (activity.startMode == 1) {
                    activity.route.image_list.add(key);
                } else {
                    activity.route.image_list.add(key);
                }
                // Example: with two route images, the cursor stays -1 after the first success and
                // becomes 0 after the second, so the first spot is next.
                if (activity.route.imageList.isEmpty()) {
                    // Upload the images for next spot;
                    activity.uploadIndices[0]++;
                }
            } else {
                activity.spotAdapter.getDataItems().get(activity.uploadIndices[0]).imageList.remove(0);
                if (activity.startMode == 1) {
                    // A spot holds a single key, so each upload for it overwrites images and the
                    // last key uploaded is the one kept.
                    activity.spotAdapter.getDataItems().get(activity.uploadIndices[0]).images = key;
                } else {
                    activity.spotAdapter.getDataItems().get(activity.uploadIndices[0]).images = key;
                }
                if (activity.spotAdapter.getDataItems().get(activity.uploadIndices[0]).imageList.isEmpty()) {
                    // Upload the images for next spot;
                    activity.uploadIndices[0]++;
                }
            }
            // The count and the cursor are updated before uploadImages runs, so the next call sees
            // the new state.
            activity.uploadedCount++;
            // ci pairs the key with its small-image URL from ServerAPI and is used for the debug
            // line below.
            CompoundImage ci = new CompoundImage();
            ci.largeImage = key;
            ci.smallImage = ServerAPI.GuideAuthRequests.smallImageUrl(key);
            // The next upload starts from here, after this one's result has been recorded.
            activity.uploadImages(routeKey);
            Logger.debug("Image %s uploaded to %s", this.imageFile, ci);
        }
    }

    @Override
    public void onFailure(CallRet ret) {
        Logger.warn("Error uploading image:%s", ret.getResponse());
        // This path does not call uploadImages, so nothing more is sent after a failure.
        activity.showSubmitError();
    }
}
