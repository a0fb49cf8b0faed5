/*
 * Validates the gender and name edits before saving them. The checks run in order: first no
 * change, then no gender picked. Next comes a first-time gender choice, which asks for
 * confirmation in a WarnDialog before submitProfile. Otherwise the profile is submitted at once.
 */
package com.cyberia.tourGuide.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.support.SafeClickListener;
import com.cyberia.tourGuide.util.ToastUtils;
import com.cyberia.tourGuide.widget.WarnDialog;

class SaveClickListener extends SafeClickListener {
	final GuideGenderNameEditActivity activity;

	SaveClickListener(final GuideGenderNameEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onValidClick(View v) {
		String userName = activity.nameEdit.getText().toString().trim();
		// A blank or whitespace-only name falls back to the current name, so clearing the field
		// never blanks the saved name.
		activity.editedUser.name = TextUtils.isEmpty(userName) ? activity.user.name : userName;

		if (activity.editedUser.compareTo(activity.user) == 0) {
			ToastUtils.showToast(activity, activity.getResources().getString(R.string.me_message_not_change));
		} else if (activity.editedUser.gender == 0) {
			ToastUtils.showToast(activity, activity.getResources().getString(R.string.please_choice_gender));
		} else if (activity.user.gender == 0) {// current user has not chosen a gender yet
			WarnDialog dialog = new WarnDialog(activity, 280.0F, LayoutParams.WRAP_CONTENT);
			dialog.setTitle(activity.getResources().getString(R.string.gender_edit_once));
			dialog.setOnConfirmListener(new GenderOnceDialogCallback(this));
			dialog.show();
		} else {
			activity.submitProfile();
		}
	}
}
