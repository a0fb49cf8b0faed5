/*
 * Completes a photo move. It hides the loading dialog, shows the success tip and drops the moved
 * photo from the selected list, using the position captured when the request was made.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.model.PlaceholderModel;

class PhotoMoveListener implements Response.Listener {

    final GuiderPhotoSelectActivity activity;
    /**
     * This index into selectedImages is taken when the request is made. The list must not change
     * before the reply arrives, or remove drops another item or throws IndexOutOfBoundsException.
     */
    final int position;

    PhotoMoveListener(GuiderPhotoSelectActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onResponse(Object o) {
        handleMoved((PlaceholderModel) o);
    }

    public void handleMoved(PlaceholderModel result){
        activity.hideLoadingDialog();
        activity.showTipDialog(activity.getResources().getString(R.string.image_move_success));
        activity.selectedImages.remove(position);
        activity.adapter.setDataItems(activity.selectedImages);
        activity.adapter.notifyDataSetChanged();
    }
}
