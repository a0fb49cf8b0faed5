/*
 * Completes an AddRouteActivity post by taking the image list from the response and handing it to
 * the activity as the success result.
 */
package com.cyberia.tourGuide.activity;

import com.cyberia.tourGuide.model.MyImage;

import java.util.ArrayList;

class AddRouteImagesListener implements com.android.volley.Response.Listener {

    final AddRouteActivity activity;

    AddRouteImagesListener(AddRouteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {

        // The cast assumes the request delivers a MyImage.ImageListResponse; any other type throws
        // ClassCastException here.
        onImagesLoaded((MyImage.ImageListResponse) response);
    }

    public void onImagesLoaded(MyImage.ImageListResponse imageList) {
        // 内容已获取到
        activity.onPostSuccess((ArrayList<MyImage>) imageList.list);
    }
}
