/*
 * Records the picked age on the edited user and shows it with the age suffix string.
 */
package com.cyberia.tourGuide.activity;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.widget.SinglePickerDialog;

class AgePickerCallback implements SinglePickerDialog.OnSelectListener {
	final GuideGenderNameEditActivity activity;

	AgePickerCallback(final GuideGenderNameEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSelect(String ageExpression, int pos) {
		// The age is stored as the picker index plus one, so the first entry, index 0, gives age
		// 1.
		activity.editedUser.age = pos + 1;
		activity.ageView.setText(ageExpression + activity.getResources().getString(R.string.age));
	}
}
