/*
 * Saves the fetched user and opens authentication.
 */
package com.cyberia.tourGuide.activity;

import android.content.Intent;

import com.android.volley.Response.Listener;
import com.cyberia.tourGuide.model.User;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.UserStore;

class InformationInputUserListener implements Listener<User> {
    final InformationInputActivity activity;

    InformationInputUserListener(InformationInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(User response) {
        onUserLoaded(response);
    }

    public void onUserLoaded(User user) {
        Logger.debug("onResponse, User: " + user);
        // The user is saved through UserStore before GuideAuthenticationActivity is started, so
        // the save has already been issued when the next screen launches.
        UserStore.saveUser(activity.activity, user);
        Intent intent = new Intent(activity.activity, GuideAuthenticationActivity.class);
        activity.startActivity(intent);
    }
}
