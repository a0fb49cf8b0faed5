/*
 * Handles the result of an upload-token request for AddRouteActivity2. On success it clears
 * detailRequest. When startMode is 1, it rebuilds routeRequest, drops missing image files and
 * calls uploadImages; otherwise it calls uploadImagesAndPost.
 */
package com.cyberia.tourGuide.activity;

import com.cyberia.tourGuide.app.ServerAPI;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class UploadFlowListener implements ServerAPI.Upload.Token.Callback {
    final AddRouteActivity2 activity;

    UploadFlowListener(AddRouteActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure() {
        activity.showPublishError();
    }

    @Override
    public void onSuccess(String filePath) {
        activity.detailRequest = null;

        if (activity.startMode == 1) {
            // Reset before the first uploadImages call, because UploadCallback increments it after
            // each successful upload.
            activity.uploadPhase = 0;
            activity.routeRequest = activity.buildRouteRequest();

            //判断请求实体中的文件是否存在
            List<String> fileToDelete = new ArrayList<String>();
            for (int i = 0; i < activity.routeRequest.getImages().size(); i++) {
                if (!new File(activity.routeRequest.getImages().get(i)).exists()) {
                    fileToDelete.add(activity.routeRequest.getImages().get(i));
                }
            }
            // Missing paths are collected first and removed afterwards, so that removing during
            // the index loop cannot skip the next entry; removeAll also drops any duplicates of a
            // missing path.
            activity.routeRequest.getImages().removeAll(fileToDelete);
            activity.uploadImages(filePath);
        } else {
            activity.uploadImagesAndPost(filePath);
        }
    }

}
