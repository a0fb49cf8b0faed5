/*
 * Wires two-way pull-to-refresh on the my-routes list. Pulling down asks the fragment to reload
 * its routes using the query map from its pagination object, and pulling up does nothing.
 */
package com.cyberia.tourGuide.fragment;

import android.support.v7.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RouteCommunityMyRouteRefreshListener implements PullToRefreshBase.OnRefreshListener2<RecyclerView> {
	final RouteCommunityMyRouteFragment myRouteFragment;

	RouteCommunityMyRouteRefreshListener(RouteCommunityMyRouteFragment myRouteFragment) {
		this.myRouteFragment = myRouteFragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
		myRouteFragment.loadRoutes(myRouteFragment.pagination.getMap());
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
	}

}
