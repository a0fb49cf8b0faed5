/*
 * Confirm-dialog listener for PostImagesActivityGuide: confirming calls the activity's
 * handleConfirm, and cancelling leaves the activity untouched.
 */
package com.cyberia.tourGuide.activity;

import com.cyberia.tourGuide.widget.ConfirmDialog;

class PostImagesActionListener implements ConfirmDialog.ConfirmListener {
    final PostImagesActivityGuide guide;

    PostImagesActionListener(PostImagesActivityGuide postImagesActivityGuide) {
        this.guide = postImagesActivityGuide;
    }

    @Override
    public void onConfirm() {
        this.guide.handleConfirm();
    }

    @Override
    public void onCancel() {

    }
}
