/*
 * Passes the result of one image upload back to the add-route screen. It carries the image and its
 * index so the screen can place the returned URL. Failure shows the publish error, and success
 * continues the upload.
 */
package com.cyberia.tourGuide.activity;

import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.model.Image;

class AddRouteImageUploadCallback implements ServerAPI.RouteApi.RouteRequestFactory.ImageUploadListener {
    final AddRouteActivity2 activity;
    final Image image;
    final int index;

    AddRouteImageUploadCallback(final AddRouteActivity2 activity, final Image image, final int index) {
        this.activity = activity;
        this.image = image;
        this.index = index;
    }

    @Override
    public void onFailure() {
        this.activity.showPublishError();
    }

    @Override
    public void onSuccess(final String url) {
        // The pending request reference is cleared before the URL is handed on.
        this.activity.detailRequest = null;
        this.activity.uploadSingleImage(url, this.image, this.index);
    }
}
