/*
 * Reloads the visitor order list when the user pulls to refresh, but only while pull-to-refresh is
 * enabled on the fragment's refresh view. The fragment's response and error handlers then end the
 * refresh animation.
 */
package com.cyberia.tourGuide.fragment;

import android.support.v7.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-to-refresh listener of the order list
 *
 */
class VisitorOrderRefreshListener implements PullToRefreshBase.OnRefreshListener<RecyclerView> {
	
	final VisitorOrderListFragment orderFragment;

	VisitorOrderRefreshListener(VisitorOrderListFragment orderFragment) {
		this.orderFragment = orderFragment;
	}

	@Override
	public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
		
		if (orderFragment.refreshView.isPullToRefreshEnabled()) {
			orderFragment.loadOrders();
		}
	}
}
