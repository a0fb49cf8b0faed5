/*
 * Turns a picked gender label into the edited user's gender code and shows the label.
 */
package com.cyberia.tourGuide.activity;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.widget.SinglePickerDialog;

class GenderPickerCallback implements SinglePickerDialog.OnSelectListener {
	final GuideGenderNameEditActivity activity;

	GenderPickerCallback(final GuideGenderNameEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSelect(String gender, int pos) {
		// Matching is by the localized label text: male becomes 1, female 2, and any other label
		// leaves the code unchanged while still being displayed.
		if (gender.equals(activity.getResources().getString(R.string.sescul_male))) {
			activity.editedUser.gender = 1;
		} else if (gender.equals(activity.getResources().getString(R.string.sescul_female))) {
			activity.editedUser.gender = 2;
		}
		activity.genderView.setText(gender);
	}
}
