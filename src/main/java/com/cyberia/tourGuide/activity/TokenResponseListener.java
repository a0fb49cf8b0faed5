/*
 * Handles the token returned by a login request: it hides the loading dialog, saves the token and
 * the phone number held by the activity, then routes to the add-phone screen or goes on to fetch
 * the user profile.
 */
package com.cyberia.tourGuide.activity;

import android.content.Intent;

import com.cyberia.tourGuide.model.TokenInfo;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.PreferenceUtils;
import com.cyberia.tourGuide.util.UserStore;

class TokenResponseListener implements com.android.volley.Response.Listener {
  final GuideLoginActivity activity;
  final boolean checkPhone;

  TokenResponseListener(GuideLoginActivity activity, boolean checkPhone) {
    this.activity = activity;
    this.checkPhone = checkPhone;
  }

  @Override public void onResponse(Object response) {
    TokenInfo tokenInfo = (TokenInfo) response;
		handleTokenInfo(tokenInfo);
  }

	public void handleTokenInfo(TokenInfo response) {
		Logger.debug("onResponse, response: " + response);
		activity.hideLoadingDialog();
		UserStore.saveToken(activity.context, response);
		// 记录电话
		PreferenceUtils.putString(activity.context, "key_phone", activity.phone);
		// With checkPhone true and isPhone equal to 0, this screen is replaced by
		// ThridLoginAddPhoneActivity; in every other case fetchUserInfo runs next.
		if(checkPhone && response.isPhone == 0) {
			// 第三方登录还需要校验手机号
			Intent intent = new Intent();
			intent.setClass(activity, ThridLoginAddPhoneActivity.class);
			activity.startActivity(intent);
			activity.finish();
		}else {
			activity.fetchUserInfo();
		}
	}
}
