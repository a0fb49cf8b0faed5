/*
 * Passes the image list from a successful response to the activity's finishWithImages.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.cyberia.tourGuide.model.MyImage;

import java.util.ArrayList;

class ImageListListener implements Response.Listener<MyImage.ImageListResponse> {
    final GuiderAddImgActivity activity;

    ImageListListener(GuiderAddImgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(MyImage.ImageListResponse response) {
        showImages(response);
    }

    public void showImages(MyImage.ImageListResponse response) {
        // The raw ArrayList cast needs response.list to be an ArrayList at run time, because any
        // other List type throws ClassCastException.
        activity.finishWithImages((ArrayList) response.list);
    }
}
