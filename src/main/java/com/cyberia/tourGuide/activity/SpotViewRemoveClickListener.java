/*
 * Removes one spot row from the route editor: the view is detached from spotsContainer and dropped
 * from the spotViews list, then the container is asked to lay out again; the clicked view itself
 * is ignored.
 */
package com.cyberia.tourGuide.activity;

import android.view.View;

import com.cyberia.tourGuide.util.Logger;

class SpotViewRemoveClickListener implements View.OnClickListener {
	final GuideEditRouteActivity activity;
	final View view;

	SpotViewRemoveClickListener(final GuideEditRouteActivity activity, final View view) {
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
