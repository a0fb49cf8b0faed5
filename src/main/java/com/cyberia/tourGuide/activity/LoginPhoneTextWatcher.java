/*
 * Forwards each edit of the login phone field to the login activity's onPhoneChanged, passing the
 * full current text rather than the changed range.
 */
package com.cyberia.tourGuide.activity;

import android.text.Editable;
import android.text.TextWatcher;

class LoginPhoneTextWatcher implements TextWatcher {
	final GuideLoginActivity$$ViewInjector injector;
	final GuideLoginActivity activity;

	LoginPhoneTextWatcher(GuideLoginActivity$$ViewInjector injector, GuideLoginActivity activity) {
		this.injector = injector;
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// This runs on every change, deletions included.
		activity.onPhoneChanged(s);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
