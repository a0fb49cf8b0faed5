/*
 * Handles the add-comment screen's confirm dialog: confirming calls the activity's dismissLoading,
 * and cancelling leaves the activity untouched.
 */
package com.cyberia.tourGuide.activity;

import com.cyberia.tourGuide.widget.ConfirmDialog;

class CommentDialogCallback implements ConfirmDialog.ConfirmListener {
    final GuiderAddCommentActivityGuide activity;

    CommentDialogCallback(GuiderAddCommentActivityGuide activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.dismissLoading();
    }

    @Override
    public void onCancel() {

    }
}
