/*
 * On a successful login from the forget-password screen, stores the token and the phone number,
 * returns the phone and password to the caller, and closes the screen.
 */
package com.cyberia.tourGuide.activity;

import android.content.Intent;
import android.view.View;

import com.cyberia.tourGuide.model.TokenInfo;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.PreferenceUtils;
import com.cyberia.tourGuide.util.UserStore;

class ForgetPasswordLoginResponseListener implements com.android.volley.Response.Listener<TokenInfo> {

    final ForgetPasswordActivity activity;

    ForgetPasswordLoginResponseListener(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(TokenInfo response) {
        handleLoginResponse(response);
    }

    public void handleLoginResponse(TokenInfo response) {
        Logger.info("onResponse, token received");
        activity.progressBar.setVisibility(View.GONE);
        // The token and the key_phone preference are saved before finish, so they are kept even if
        // the caller ignores the result.
        UserStore.saveToken(activity.context, response);
        PreferenceUtils.save(activity.context, "key_phone", activity.phone);
        Intent rIntent = new Intent();
        rIntent.putExtra("extra_name", activity.phone);
        rIntent.putExtra("extra_password", activity.password);
        // Uses result code 11 with the extra_name and extra_password extras, so a caller must
        // check for 11 to read them.
        activity.setResult(11, rIntent);
        activity.finish();
    }
}
