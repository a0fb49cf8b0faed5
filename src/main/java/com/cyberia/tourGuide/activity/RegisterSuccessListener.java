/*
 * Handles a successful registration. It toasts success, stores the returned token and the
 * activity's phone number under "key_phone", sets the logged-in flag to false, and then requests
 * the user profile.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.model.TokenInfo;
import com.cyberia.tourGuide.util.PreferenceUtils;
import com.cyberia.tourGuide.util.ToastUtils;
import com.cyberia.tourGuide.util.UserStore;

class RegisterSuccessListener implements Response.Listener<TokenInfo> {
    final RegisterActivity activity;

    RegisterSuccessListener(final RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final TokenInfo response) {
        this.handleRegisterSuccess(response);
    }

    public void handleRegisterSuccess(final TokenInfo tokenInfo) {
        ToastUtils.showToast(this.activity.activity, R.string.register_success);
        // The steps run in this order, so the token and phone are already stored when the profile
        // request starts.
        UserStore.saveToken(this.activity.context, tokenInfo);
        PreferenceUtils.putString(this.activity.context, "key_phone", this.activity.phone);
        UserStore.setLoggedIn(this.activity.activity, false);
        this.activity.requestUserProfile();
    }
}
