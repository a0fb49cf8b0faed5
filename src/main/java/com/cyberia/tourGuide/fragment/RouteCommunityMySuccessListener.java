/*
 * Receives a successful community-route response for the my-routes fragment. onResponse delegates
 * to showRouteList, which logs, ends the pull-to-refresh animation and passes the response's list
 * to the fragment's adapter.
 */
package com.cyberia.tourGuide.fragment;

import android.util.Log;

import com.android.volley.Response;
import com.cyberia.tourGuide.model.CommunityRoutes.CommunityRouteResponse;

class RouteCommunityMySuccessListener implements Response.Listener<CommunityRouteResponse> {
	
	final RouteCommunityMyRouteFragment routeFragment;

	RouteCommunityMySuccessListener(RouteCommunityMyRouteFragment routeFragment) {
		this.routeFragment = routeFragment;
	}

	@Override
	public void onResponse(CommunityRouteResponse response) {
		showRouteList(response);
	}
	
	
	public void showRouteList(CommunityRouteResponse response) {
		Log.i("RouteCommunity", "success");
		// The refresh is completed before the adapter update, matching the order used by the error
		// listener.
		routeFragment.refreshview.onRefreshComplete();
		routeFragment.adapter.updateRoutes(response.list);
	}

}
