/*
 * Pull-to-refresh callback for the route list that maps the gesture's direction to a load mode.
 */
package com.cyberia.tourGuide.fragment;

import android.support.v7.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.cyberia.tourGuide.R;

class RouteListRefreshListener implements PullToRefreshBase.OnRefreshListener<RecyclerView> {
	RouteListRefreshListener(RouteListFragment fragment) {
		this.fragment = fragment;
	}

	final RouteListFragment fragment;

	@Override
	public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
		// Pulling from the start reloads the list in refresh mode. Any other mode, such as a pull
		// from the end, asks for the next page.
		if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {// pull to refresh
			fragment.loadMyRoutes(fragment.getResources().getString(R.string.home_defaulst_city), true);
		} else { // pull to load more
			fragment.loadMyRoutes(fragment.getResources().getString(R.string.home_defaulst_city), false);
		}
	}
}
