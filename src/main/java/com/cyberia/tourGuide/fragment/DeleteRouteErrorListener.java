/*
 * Volley failure callback for the route delete request: it first hides the fragment's loading
 * indicator, then lets TourUtils report the error against the fragment's activity.
 */
package com.cyberia.tourGuide.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.util.TourUtils;

class DeleteRouteErrorListener implements Response.ErrorListener {
	DeleteRouteErrorListener(RouteListFragment fragment) {
		this.fragment = fragment;
	}

	final RouteListFragment fragment;

	@Override
	public void onErrorResponse(VolleyError error) {
		fragment.dismissLoading();
		TourUtils.handleVolleyError(fragment.getActivity(), error);
	}
}
