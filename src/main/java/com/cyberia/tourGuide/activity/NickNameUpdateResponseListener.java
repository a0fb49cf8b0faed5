/*
 * After a successful nickname update, copies the activity's trimmed text into the cached user and
 * saves that user through UserStore, then returns the same text to the caller under key_text with
 * result -1 (RESULT_OK) before closing.
 */
package com.cyberia.tourGuide.activity;

import android.content.Intent;

import com.cyberia.tourGuide.model.PlaceholderModel;
import com.cyberia.tourGuide.util.UserStore;

class NickNameUpdateResponseListener implements com.android.volley.Response.Listener {
  final GuideNickNameEditActivity activity;

  NickNameUpdateResponseListener(GuideNickNameEditActivity activity) {
    this.activity = activity;
  }

  @Override public void onResponse(Object o) {
    PlaceholderModel response = (PlaceholderModel) o;
		handleUpdateSuccess(response);
  }

	public void handleUpdateSuccess(final PlaceholderModel response) {
		activity.user.name = activity.trimmedText;
		UserStore.saveUser(activity.activity, activity.user);
		Intent intent = new Intent();
		intent.putExtra("key_text", activity.trimmedText);
		activity.setResult(-1, intent);
		activity.finish();
	}
}
