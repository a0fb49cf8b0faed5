/*
 * Routes the hourly-wage confirm dialog.
 */
package com.cyberia.tourGuide.activity;

import com.cyberia.tourGuide.widget.ConfirmDialog.ConfirmListener;

class LoginHourlyDialogListener implements ConfirmListener {
    final LoginHourlyActivity activity;

    LoginHourlyDialogListener(LoginHourlyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
    }

    @Override
    public void onCancel() {
        // Only the cancel button submits the hourly wage; onConfirm takes no action.
        activity.submitHourlyWage();
    }
}
