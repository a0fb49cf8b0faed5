/*
 * First step of the login chain in ThridLoginAddPhoneActivity. The returned token is saved in
 * UserStore, the entered phone number is kept in preferences, and the user info request is then
 * started.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.cyberia.tourGuide.model.TokenInfo;
import com.cyberia.tourGuide.util.PreferenceUtils;
import com.cyberia.tourGuide.util.UserStore;

class LoginTokenListener implements Response.Listener<Object> {
    final ThridLoginAddPhoneActivity activity;

    LoginTokenListener(ThridLoginAddPhoneActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onResponse(Object arg0) {
        handleToken((TokenInfo) arg0);
    }

    public void handleToken(TokenInfo info) {
        UserStore.saveToken(activity.appContext, info);
        PreferenceUtils.putString(activity.appContext, "key_phone", activity.phoneNumber);
        // fetchUserInfo is called only after both the token and the phone number are saved.
        activity.fetchUserInfo();
    }
}
