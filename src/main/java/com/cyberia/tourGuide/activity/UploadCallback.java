/*
 * Upload callback for AddRouteActivity2's image uploads. A successful upload adds the returned key
 * to uploadedImageUrls, advances uploadPhase by one, and calls uploadImages again with the same
 * filePath. Any error calls showPublishError.
 */
package com.cyberia.tourGuide.activity;

import com.qiniu.rs.CallBack;
import com.qiniu.rs.CallRet;
import com.qiniu.rs.UploadCallRet;
import com.cyberia.tourGuide.util.Logger;

class UploadCallback extends CallBack {

    final AddRouteActivity2 activity;
    final String filePath;

    UploadCallback(AddRouteActivity2 activity, String filePath) {
        this.activity = activity;
        this.filePath = filePath;
    }

    @Override
    public void onProcess(long current, long total) {
        // Integer arithmetic: current 512 of total 2048 gives 51200 / 2048 = 25.
        Logger.debug("Upload percent %d", (int) (100 * current / total));
    }

    @Override
    public void onSuccess(UploadCallRet ret) {
        // A success callback can still carry an exception, and that case is handled like a
        // failure.
        if (ret.getException() != null) {
            Logger.error(ret.getException(), "Upload error");
            activity.showPublishError();
        } else {
            String requestKey = ret.getKey();
            activity.uploadedImageUrls.add(requestKey);
            activity.uploadPhase++;
            activity.uploadImages(filePath);
        }
    }

    @Override
    public void onFailure(CallRet ret) {
        Logger.info("Error uploading image:%s", ret.getResponse());
        activity.showPublishError();
    }

}
