/*
 * Confirm-dialog callback for AddRouteActivity. The left button cancels the activity's pending
 * requests, and the right button does nothing.
 */
package com.cyberia.tourGuide.activity;

import com.cyberia.tourGuide.widget.ConfirmDialog;

class AddRouteDialogCallback implements ConfirmDialog.Callback {

    final AddRouteActivity activity;

    AddRouteDialogCallback(AddRouteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick() {
        activity.cancelPendingRequests();
    }

    @Override
    public void onRightClick() {
    }

}
