/*
 * Handles the image screen's confirm dialog: confirming calls the activity's cancelRequests, and
 * cancelling the dialog does nothing.
 */
package com.cyberia.tourGuide.activity;

import com.cyberia.tourGuide.widget.ConfirmDialog;

class ImageDialogCallback implements ConfirmDialog.ConfirmListener {
    final GuiderAddImgActivity activity;

    ImageDialogCallback(GuiderAddImgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.cancelRequests();
    }

    @Override
    public void onCancel() {

    }
}
