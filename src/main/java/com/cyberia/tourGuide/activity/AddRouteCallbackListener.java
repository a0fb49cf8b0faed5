/*
 * Confirm listener for a ConfirmDialog tied to AddRouteActivity2: confirming calls
 * activity.cancelRequests(), and cancelling does nothing.
 */
package com.cyberia.tourGuide.activity;

import com.cyberia.tourGuide.widget.ConfirmDialog;

class AddRouteCallbackListener implements ConfirmDialog.ConfirmListener {

    final AddRouteActivity2 activity;

    AddRouteCallbackListener(AddRouteActivity2 activity) {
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
