/*
 * Handles pull-to-refresh on the destination list: a pull from the start calls reloadData, and any
 * other pull calls requestData(true), which reuses the existing loader if there is one.
 */
package com.cyberia.tourGuide.fragment;

import android.support.v7.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class DestinationRefreshListener implements PullToRefreshBase.OnRefreshListener<RecyclerView> {
	final DestinationFragment arg;

	DestinationRefreshListener(DestinationFragment arg) {
		this.arg = arg;
	}

	@Override
	public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
		if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
			arg.reloadData();
		} else {
			arg.requestData(true);
		}
	}
}
