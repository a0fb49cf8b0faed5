/*
 * Success handler for posting the image list: the PlaceholderModel body is ignored, and the
 * activity's onPostSuccess runs.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.cyberia.tourGuide.model.PlaceholderModel;

class PostImagesResponseListener implements Response.Listener<PlaceholderModel> {
    final PostImagesActivityGuide activity;

    PostImagesResponseListener(PostImagesActivityGuide postImagesActivityGuide) {
        this.activity = postImagesActivityGuide;
    }

    @Override
    public void onResponse(PlaceholderModel placeholderModel) {
        handleImagesSaved(placeholderModel);
    }

    public void handleImagesSaved(PlaceholderModel placeholderModel) {
        this.activity.onPostSuccess();
    }


}
