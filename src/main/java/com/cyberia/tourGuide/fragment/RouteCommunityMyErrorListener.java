/*
 * Reacts to a failed community-route request for the my-routes fragment. It ends the
 * pull-to-refresh animation, logs the error and shows the route-loading error toast, whose text
 * comes from the fragment's activity resources.
 */
package com.cyberia.tourGuide.fragment;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.util.ToastUtils;

class RouteCommunityMyErrorListener implements Response.ErrorListener {
	
	final RouteCommunityMyRouteFragment routeFragment;

	RouteCommunityMyErrorListener(RouteCommunityMyRouteFragment routeFragment) {
		this.routeFragment = routeFragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// Completing the refresh here is what releases the pull gesture when no data arrives.
		routeFragment.refreshview.onRefreshComplete();
		Log.i("RouteCommunity", "error");
		ToastUtils.showToast(routeFragment.getActivity(), routeFragment.getActivity().getResources().getString(R.string.route_loading_error));
	}

}
