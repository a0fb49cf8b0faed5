/*
 * Image upload callback for the route screen: a failure shows the submit error, and completion
 * clears routeRequest before passing the server's response text on to uploadImages.
 */
package com.cyberia.tourGuide.activity;

import com.cyberia.tourGuide.app.ServerAPI;

class RouteUploadListener implements ServerAPI.Upload.ImageUploader.ImageUploadListener {
    final AddRouteActivity3 activity;

    RouteUploadListener(final AddRouteActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure() {
        activity.showSubmitError();
    }

    @Override
    public void onComplete(String respData) {
        activity.routeRequest = null;
        activity.uploadImages(respData);
    }

}
