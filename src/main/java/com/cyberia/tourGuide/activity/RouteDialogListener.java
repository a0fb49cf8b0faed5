/*
 * Confirmation dialog callback for the route screen: confirming cancels the screen's pending
 * requests, and cancelling the dialog leaves everything as it is.
 */
package com.cyberia.tourGuide.activity;

import com.cyberia.tourGuide.widget.ConfirmDialog;

class RouteDialogListener implements ConfirmDialog.ConfirmListener {
    final AddRouteActivity3 activity;

    RouteDialogListener(final AddRouteActivity3 activity) {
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
