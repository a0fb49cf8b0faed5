/*
 * Dialog listener for the not-enough-space message. Confirming does nothing, while cancelling
 * dismisses the update screen's loading indicator.
 */
package com.cyberia.tourGuide.activity;

import com.cyberia.tourGuide.util.TourUtils;
import com.cyberia.tourGuide.widget.ConfirmDialog;

class SdcardFullDialogListener implements ConfirmDialog.ConfirmListener {
    final AppUpdateHandler handler;

    SdcardFullDialogListener(AppUpdateHandler appUpdateHandler) {
        this.handler = appUpdateHandler;
    }

    @Override
    public void onConfirm() {

    }

    @Override
    public void onCancel() {
        TourUtils.dismissLoading(handler.activity);
    }
}
