/*
 * Reports the result of an upload back to AddRouteActivity: a failure goes to onPostError, while
 * success clears the activity's cityRequest and passes the returned string to uploadNextImage.
 */
package com.cyberia.tourGuide.activity;

import com.cyberia.tourGuide.app.ServerAPI;

class AddRouteCallback implements ServerAPI.GuideAuthRequests.UploadRequests.UploadCallback {
  final AddRouteActivity activity;

  AddRouteCallback(AddRouteActivity activity) {
    this.activity = activity;
  }

  @Override public void onError() {
    activity.onPostError();
  }

  @Override public void onSuccess(String result) {
    activity.cityRequest = null;
    activity.uploadNextImage(result);
  }
}
