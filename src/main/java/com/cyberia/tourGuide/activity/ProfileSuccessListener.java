/*
 * Volley success handler on the registration profile screen. It toasts the profile success
 * message, logs the response, and then asks the activity to load the user.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.model.PlaceholderModel;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.ToastUtils;

class ProfileSuccessListener implements Response.Listener<PlaceholderModel> {
    final RegisterSecondActivity activity;

    ProfileSuccessListener(final RegisterSecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final PlaceholderModel response) {
        this.handleProfileResult(response);
    }

    public void handleProfileResult(final PlaceholderModel result) {
        ToastUtils.showToast(this.activity.activity, R.string.register_profile_success);
        Logger.logWarn("onResponse, response: " + result);
        // The response is only logged; the user data comes from the follow-up loadUser call.
        this.activity.loadUser();
    }
}
