/*
 * Second step of the login chain in ThridLoginAddPhoneActivity. With the user record returned, it
 * hides the loading dialog, saves the user, calls loginIm and then requests a user check for the
 * app's channel.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.cyberia.tourGuide.model.User;
import com.cyberia.tourGuide.util.TourUtils;
import com.cyberia.tourGuide.util.UserStore;

class LoginUserListener implements Response.Listener<Object> {
    final ThridLoginAddPhoneActivity activity;

    LoginUserListener(ThridLoginAddPhoneActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onResponse(Object arg0) {
        handleUser((User) arg0);
    }

    public void handleUser(User user) {
        activity.hideLoadingDialog();
        UserStore.saveUser(activity.appContext, user);
        activity.loginIm(user);
        activity.requestUserCheck(TourUtils.getChannel(activity.activity));
    }
}
