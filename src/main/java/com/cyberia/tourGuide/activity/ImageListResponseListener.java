/*
 * Passes the image list from a successful response straight to AddRouteActivity3.finishWithResult.
 * The list is cast to a raw ArrayList, so parsing must create it as an ArrayList.
 */
package com.cyberia.tourGuide.activity;

import com.cyberia.tourGuide.model.MyImage;

import java.util.ArrayList;

class ImageListResponseListener implements com.android.volley.Response.Listener {
	final AddRouteActivity3 activity;

	ImageListResponseListener(AddRouteActivity3 AddRouteActivity3) {
		this.activity = AddRouteActivity3;
	}

	@Override
	public void onResponse(Object response) {
		handleImageList((MyImage.ImageListResponse) response);
	}

	public void handleImageList(MyImage.ImageListResponse imageListResponse) {
		activity.finishWithResult((ArrayList) imageListResponse.list);
	}
}
