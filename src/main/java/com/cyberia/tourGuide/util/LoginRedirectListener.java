package com.cyberia.tourGuide.util;

import android.app.Activity;

import com.cyberia.tourGuide.widget.ConfirmDialog;

/**
 * The sign-in prompt's listener: its one button reports through onCancel and opens the login
 * screen with request code 1.
 */
class LoginRedirectListener implements ConfirmDialog.ConfirmListener {
    final Activity activity;

    LoginRedirectListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
    }

    @Override
    public void onCancel() {
        // Request code 1 is what the calling activity sees in onActivityResult once the login
        // screen returns.
        TourUtils.gotoLogin(activity, 1);
    }
}
