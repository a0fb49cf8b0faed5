/*
 * Closes the intro activity when the attached view is clicked, reaching the activity through the
 * pager adapter it holds.
 */
package com.cyberia.tourGuide.activity;

import android.view.View;

class IntroSkipClickListener implements View.OnClickListener {
	final GuideIntroActivity.GuidePagerAdapter host;

	IntroSkipClickListener(final GuideIntroActivity.GuidePagerAdapter host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		host.activity.finish();
	}
}
