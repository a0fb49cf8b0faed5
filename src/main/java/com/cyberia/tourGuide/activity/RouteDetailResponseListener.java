/*
 * Shows the loaded route detail in the editor: it swaps the loading view for the scroll view,
 * stores the response and fills the form.
 */
package com.cyberia.tourGuide.activity;

import android.view.View;

import com.android.volley.Response;
import com.cyberia.tourGuide.model.RouteDetailNew;
import com.cyberia.tourGuide.util.TourUtils;

class RouteDetailResponseListener implements Response.Listener<RouteDetailNew> {
	final GuideEditRouteActivity activity;

	RouteDetailResponseListener(final GuideEditRouteActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onResponse(RouteDetailNew response) {
		handleRouteDetail(response);
	}

	public void handleRouteDetail(RouteDetailNew response) {
		activity.loadingView.setVisibility(View.GONE);
		activity.scrollView.setVisibility(View.VISIBLE);
		activity.routeDetail = response;
		// routespots is derived from spots, and id is overwritten with the activity's routeId
		// before fillRouteData runs, so the form uses that id rather than the one the server sent.
		activity.routeDetail.routespots = TourUtils.toRouteSpots(activity.routeDetail.spots);
		activity.routeDetail.id = activity.routeId;
		activity.fillRouteData();
	}
}
