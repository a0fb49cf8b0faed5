package com.cyberia.tourGuide.activity;

import com.cyberia.tourGuide.model.User;
import com.cyberia.tourGuide.util.TourUtils;
import com.cyberia.tourGuide.util.UserStore;

/**
 * Runs after the token is saved: stores the user, signs in to the chat server, then checks the
 * account.
 */
class UserInfoResponseListener implements com.android.volley.Response.Listener {
  final GuideLoginActivity activity;

  UserInfoResponseListener(GuideLoginActivity activity) {
    this.activity = activity;
  }

  @Override public void onResponse(Object o) {
    User response = (User) o;
		onUserLoaded(response);
  }

	public void onUserLoaded(User response) {
		activity.hideLoadingDialog();
		UserStore.saveUser(activity.context, response);
		activity.connectIm(response);
    // The channel read from the app is passed on as the account to check.
    activity.checkAccount(TourUtils.getChannel(activity.activity));
	}
}
