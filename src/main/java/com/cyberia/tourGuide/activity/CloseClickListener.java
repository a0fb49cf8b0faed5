/*
 * Closes the gender and name editor on a click that reaches onValidClick, without submitting the
 * edits.
 */
package com.cyberia.tourGuide.activity;

import android.view.View;

import com.cyberia.tourGuide.support.SafeClickListener;

class CloseClickListener extends SafeClickListener {
	final GuideGenderNameEditActivity activity;

	CloseClickListener(final GuideGenderNameEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onValidClick(View v) {
		activity.finish();
	}
}
