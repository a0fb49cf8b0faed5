/*
 * Handles the button on the update dialog shown by SplashActivity: a forced update ends the
 * process, and otherwise the dialog closes and the app goes to main.
 */
package com.cyberia.tourGuide.activity;

import android.app.AlertDialog;
import android.view.View;

import com.cyberia.tourGuide.model.Version;

class UpdateDialogClickListener implements View.OnClickListener {
    final SplashActivity activity;
    final Version version;
    final AlertDialog dialog;

    UpdateDialogClickListener(SplashActivity activity2, Version version, AlertDialog dialog) {
        this.version = version;
        this.activity = activity2;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Only forced equal to 1 exits; any other value lets the user continue.
        if (version.forced == 1) {
            System.exit(0);
        } else {
            dialog.dismiss();
            activity.goToMain();
        }
    }
}
