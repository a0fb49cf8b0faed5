/*
 * Passes the image list from a successful image-list response to the route editor's
 * onUpdateSuccess.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.cyberia.tourGuide.model.MyImage;

import java.util.ArrayList;

class ImageListResponseListener2 implements Response.Listener<MyImage.ImageListResponse> {
	final GuideEditRouteActivity activity;

	ImageListResponseListener2(final GuideEditRouteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(MyImage.ImageListResponse response) {
		handleImageList(response);
	}

	public void handleImageList(MyImage.ImageListResponse response) {
		// The raw cast hands the list over without checking its element type; a null list reaches
		// onUpdateSuccess as null.
		activity.onUpdateSuccess((ArrayList) response.list);
	}
}
