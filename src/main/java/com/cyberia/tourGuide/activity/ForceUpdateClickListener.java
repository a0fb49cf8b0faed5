/*
 * Handles the button on the update dialog shown by the splash screen. For a forced version the
 * process exits; otherwise the dialog closes and the app continues to the main screen.
 */
package com.cyberia.tourGuide.activity;

import android.app.AlertDialog;
import android.view.View;

import com.cyberia.tourGuide.model.Version;

class ForceUpdateClickListener implements View.OnClickListener {

    final SplashActivity activity;
    final Version version;
    final AlertDialog dialog;

    ForceUpdateClickListener(SplashActivity activity1, Version version1, AlertDialog dialog1) {
        this.activity = activity1;
        this.version = version1;
        this.dialog = dialog1;
    }

    @Override
    public void onClick(View v) {
        // Only forced == 1 exits, and any other value such as 0 lets the user skip the update.
        if (version.forced == 1) {
            System.exit(0);
        } else {
            dialog.dismiss();
            activity.goToMain();
        }
    }
}
