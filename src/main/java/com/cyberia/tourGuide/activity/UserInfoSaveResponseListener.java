/*
 * Completes a successful profile save: it confirms with a toast, makes the edited user current and
 * stores it, then closes the editor with the new name and gender as the result.
 */
package com.cyberia.tourGuide.activity;

import android.app.Activity;
import android.content.Intent;

import com.android.volley.Response;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.model.PlaceholderModel;
import com.cyberia.tourGuide.util.ToastUtils;
import com.cyberia.tourGuide.util.UserStore;

class UserInfoSaveResponseListener implements Response.Listener<PlaceholderModel> {
	final GuideGenderNameEditActivity activity;

	UserInfoSaveResponseListener(final GuideGenderNameEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(PlaceholderModel nothing) {
		onSaveSuccess(nothing);
	}

	public void onSaveSuccess(PlaceholderModel nothing) {
		ToastUtils.showToast(activity.context, R.string.msg_user_info_success);
		// user is replaced before the save and before the result extras are read, so both use the
		// edited values; afterwards user and editedUser refer to the same object.
		activity.user = activity.editedUser;
		UserStore.saveUser(activity.activity, activity.user);

		Intent data = new Intent();
		data.putExtra("key_text", activity.user.name);
		data.putExtra("key_gender", activity.user.gender);
		activity.setResult(Activity.RESULT_OK, data);
		activity.finish();
	}
}
