/*
 * Performs logout from the logout dialog's cancel callback. It closes the settings screen, logs
 * out of chat and then logs the user out; confirm does nothing.
 */
package com.cyberia.tourGuide.activity;

import com.cyberia.tourGuide.widget.ConfirmDialog;

class LogoutDialogListener implements ConfirmDialog.ConfirmListener {

    final GuiderMoreActivity activity;

    LogoutDialogListener(GuiderMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {

    }

    @Override
    public void onCancel() {
        activity.finish();
        activity.logoutChat();
        activity.logout();
    }
}
