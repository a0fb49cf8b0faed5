/*
 * Stores the user returned in the forget-password flow, then closes the screen with result -1, the
 * value of Activity.RESULT_OK.
 */
package com.cyberia.tourGuide.activity;

import com.cyberia.tourGuide.model.User;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.UserStore;

class ForgetPasswordUserResponseListener implements com.android.volley.Response.Listener<User> {

    final ForgetPasswordActivity activity;

    ForgetPasswordUserResponseListener(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(User response) {
        handleUserResponse(response);
    }

    public void handleUserResponse(User response) {
        Logger.debug("onResponse, User: " + response);
        // The user is saved before setResult and finish end this screen.
        UserStore.saveUser(activity.context, response);
        activity.setResult(-1);
        activity.finish();
    }

}
