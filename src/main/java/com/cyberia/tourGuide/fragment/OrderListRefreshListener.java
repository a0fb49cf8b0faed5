package com.cyberia.tourGuide.fragment;

import android.support.v7.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Routes pull-to-refresh gestures on the order list back to the fragment.
 */
class OrderListRefreshListener implements PullToRefreshBase.OnRefreshListener<RecyclerView> {
	OrderListRefreshListener(GuiderOrderListFragment fragment) {
		this.fragment = fragment;
	}

	final GuiderOrderListFragment fragment;

	@Override
	public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
		// Reloads only when isPullToRefreshEnabled() on the fragment's refresh view is true. Otherwise the gesture does
		// nothing.
		if (fragment.refreshView.isPullToRefreshEnabled()) {
			fragment.loadOrders();
		}
	}
}
