/*
 * Caps the edited name's length by warning with a toast and trimming the text after each change.
 */
package com.cyberia.tourGuide.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.util.ToastUtils;

class NameLengthTextWatcher implements TextWatcher {
	final GuideGenderNameEditActivity activity;

	NameLengthTextWatcher(final GuideGenderNameEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// At 13 or more characters the last one is deleted. That deletion re-enters this watcher,
		// so even a long paste is cut back one character at a time to 12.
		if (s.length() >= 13) {
			ToastUtils.showToast(activity.context, activity.getResources().getString(R.string.name_length));
			s.delete(s.length() - 1, s.length());
		}
	}
}
