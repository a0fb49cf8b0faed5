/*
 * Routes the confirm dialog's buttons.
 */
package com.cyberia.tourGuide.activity;

import com.cyberia.tourGuide.widget.ConfirmDialog.ConfirmListener;

class InformationInputDialogListener implements ConfirmListener {
    final InformationInputActivity activity;

    InformationInputDialogListener(InformationInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
    }

    @Override
    public void onCancel() {
        // Only the cancel button submits the information; onConfirm takes no action.
        activity.submitInfo();
    }
}
