/*
 * Handles a successful image-list reply from a Volley request. onResponse delegates to
 * handleImageList, which hands the returned list to AddRouteActivity2 so that activity finishes
 * with the list as its result.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.cyberia.tourGuide.model.MyImage;

import java.util.ArrayList;

class AddRouteImagesResponseListener implements Response.Listener<MyImage.ImageListResponse> {
    final AddRouteActivity2 activity;

    AddRouteImagesResponseListener(AddRouteActivity2 addRouteActivity2) {
        this.activity = addRouteActivity2;
    }

    @Override
    public void onResponse(MyImage.ImageListResponse imageListResponse) {
        handleImageList(imageListResponse);
    }

    public void handleImageList(MyImage.ImageListResponse imageListResponse) {
        // The raw ArrayList cast needs the response's list field to be an ArrayList at runtime, or
        // it throws ClassCastException.
        this.activity.finishWithResult((ArrayList) imageListResponse.list);
    }
}
