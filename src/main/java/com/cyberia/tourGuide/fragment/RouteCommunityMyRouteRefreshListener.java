package com.cyberia.tourGuide.fragment;

import android.support.v7.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RouteCommunityMyRouteRefreshListener implements PullToRefreshBase.d<RecyclerView> {
	final RouteCommunityMyRouteFragment myRouteFragment;

	RouteCommunityMyRouteRefreshListener(RouteCommunityMyRouteFragment myRouteFragment) {
		this.myRouteFragment = myRouteFragment;
	}

	@Override
	public void a(PullToRefreshBase<RecyclerView> refreshView) {
		myRouteFragment.loadRoutes(myRouteFragment.pagination.getMap());
	}

	@Override
	public void b(PullToRefreshBase<RecyclerView> refreshView) {
	}

}
