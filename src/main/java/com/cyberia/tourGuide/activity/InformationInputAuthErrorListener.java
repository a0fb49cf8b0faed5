/*
 * Handles a failed request by resetting the stored user's status and sending the user to
 * authentication.
 */
package com.cyberia.tourGuide.activity;

import android.content.Intent;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.model.User;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.TourUtils;
import com.cyberia.tourGuide.util.UserStore;

class InformationInputAuthErrorListener implements ErrorListener {
    final InformationInputActivity activity;

    InformationInputAuthErrorListener(InformationInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        TourUtils.handleVolleyError(activity.activity, error);
        Logger.error(error, "onErrorResponse");
        User user = UserStore.getUser(activity.activity);
        // The stored user is loaded, its status is set to "0" and it is saved back, all before
        // GuideAuthenticationActivity is started.
        user.status = "0";
        UserStore.saveUser(activity.activity, user);
        Intent intent = new Intent(activity.activity, GuideAuthenticationActivity.class);
        activity.startActivity(intent);
    }
}
