/*
 * Keeps the intro screen's page indicator in step with the ViewPager: when a page is selected, the
 * dot at the same index is marked selected and every other dot is cleared.
 */
package com.cyberia.tourGuide.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

class IntroPageChangeListener implements ViewPager.OnPageChangeListener {
	final GuideIntroActivity activity;

	IntroPageChangeListener(final GuideIntroActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// Dots are matched to pages by child index, so the dots layout needs one child per page,
		// in page order.
		for (int i = 0; i < activity.dotsLayout.getChildCount(); i++) {
			if (i == position) {
				activity.dotsLayout.getChildAt(i).setSelected(true);
			} else {
				activity.dotsLayout.getChildAt(i).setSelected(false);
			}
		}

		if (position == activity.dotsLayout.getChildCount() - 1) {
			activity.button.setVisibility(View.GONE);
		} else {
			activity.button.setVisibility(View.GONE);
		}
	}
}
