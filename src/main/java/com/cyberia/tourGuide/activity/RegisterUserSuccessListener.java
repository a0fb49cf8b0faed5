/*
 * Handles the user returned after registration. It hides the loading dialog, stores the user,
 * requests the user check with the app's channel, and logs into chat with that user. It then opens
 * the second registration screen for a result.
 */
package com.cyberia.tourGuide.activity;

import android.content.Intent;

import com.android.volley.Response;
import com.cyberia.tourGuide.model.User;
import com.cyberia.tourGuide.util.TourUtils;
import com.cyberia.tourGuide.util.UserStore;

class RegisterUserSuccessListener implements Response.Listener<User> {
    final RegisterActivity activity;

    RegisterUserSuccessListener(final RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final User response) {
        this.handleUser(response);
    }

    public void handleUser(final User user) {
        this.activity.hideLoadingDialog();
        UserStore.saveUser(this.activity.context, user);
        this.activity.requestUserCheck(TourUtils.getChannel(this.activity.activity));
        this.activity.loginIm(user);
        Intent i = new Intent();
        i.setClass(this.activity.activity, RegisterSecondActivity.class);
        // Request code 12 identifies this launch when its result comes back to the register
        // activity.
        this.activity.startActivityForResult(i, 12);
    }
}
