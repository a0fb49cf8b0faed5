/*
 * Success handler for the hourly-wage upload: it logs the returned User, saves it through
 * UserStore, shows an upload-success tip and then starts GuideIndexActivity.
 */
package com.cyberia.tourGuide.activity;

import android.content.Intent;

import com.android.volley.Response;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.model.User;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.UserStore;

class LoginHourlyUploadResponseListener implements Response.Listener<User> {
    final LoginHourlyActivity activity;

    LoginHourlyUploadResponseListener(LoginHourlyActivity loginHourlyActivity) {
        this.activity = loginHourlyActivity;
    }

    @Override
    public void onResponse(User user) {
        handleUserResponse(user);
    }

    public void handleUserResponse(User user) {
        Logger.debug("onResponse, User: " + user);
        // The user is saved before navigation, so the store already holds the updated user when
        // GuideIndexActivity starts.
        UserStore.saveUser(this.activity.activity, user);
        this.activity.showTipDialog(this.activity.getResources().getString(R.string.upload_success));
        Intent intent = new Intent(this.activity.activity, GuideIndexActivity.class);
        // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP: if GuideIndexActivity is already in the
        // task, the activities above it are cleared instead of a new copy being stacked.
        intent.setFlags(67108864);
        this.activity.startActivity(intent);
    }
}
