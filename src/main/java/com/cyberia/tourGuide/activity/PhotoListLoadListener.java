/*
 * Replaces the photo select screen's list with the photos from a loaded response and hands that
 * list to the adapter.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.cyberia.tourGuide.model.MyImage;

class PhotoListLoadListener implements Response.Listener {

    final GuiderPhotoSelectActivity activity;

    PhotoListLoadListener(GuiderPhotoSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o) {
        handlePhotos((MyImage.ImageListResponse) o);
    }

    public void handlePhotos(MyImage.ImageListResponse response){
        // Clearing first means the list holds only this response's items, not items left over from
        // an earlier load.
        activity.selectedImages.clear();
        activity.selectedImages.addAll(response.list);
        activity.adapter.setDataItems(activity.selectedImages);
    }
}
