/*
 * Answers the drop-confirmation dialog opened by PickedRouteActionListener: onCancel sends the
 * action's status update with its stored targetStatus and then dismisses the dialog, while
 * onConfirm only dismisses it and sends no request.
 */
package com.cyberia.tourGuide.fragment;

import com.cyberia.tourGuide.widget.ConfirmDialog;

class ConfirmCancelListener implements ConfirmDialog.ConfirmListener {
    final PickedRouteListFragment.PickedRouteActionListener action;
    final ConfirmDialog dialog;

    ConfirmCancelListener(PickedRouteListFragment.PickedRouteActionListener action, ConfirmDialog dialog) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onCancel() {
        action.updateStatus(action.targetStatus);
        dialog.dismiss();
    }

    @Override
    public void onConfirm() {
        dialog.dismiss();
    }
}
