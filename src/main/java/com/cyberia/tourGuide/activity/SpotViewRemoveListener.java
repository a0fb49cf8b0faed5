/*
 * Deletes the spot row bound at construction, whichever view is clicked, from both spotsContainer
 * and spotViews, then requests a new layout and logs the remaining count.
 */
package com.cyberia.tourGuide.activity;

import android.view.View;

import com.cyberia.tourGuide.util.Logger;

class SpotViewRemoveListener implements View.OnClickListener {
	final GuideEditRouteActivity activity;
	final View view;

	SpotViewRemoveListener(final GuideEditRouteActivity activity, final View view) {
		this.activity = activity;
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		activity.spotsContainer.removeView(view);
		activity.spotViews.remove(view);
		activity.spotsContainer.requestLayout();
		Logger.logWarn("", "spotsViews.size():" + activity.spotViews.size());
	}
}
