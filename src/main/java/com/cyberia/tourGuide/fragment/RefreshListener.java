/*
 * Pull-to-refresh handler for the home route list. It resets the page to 1 and reloads routes
 * through GuiderHomeFragment's static bridge.
 */
package com.cyberia.tourGuide.fragment;

import android.support.v7.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RefreshListener implements PullToRefreshBase.OnRefreshListener<RecyclerView> {
    final GuiderHomeFragment fragment;

    RefreshListener(GuiderHomeFragment guidehomefragment) {
        fragment = guidehomefragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> pulltorefreshbase) {
        // Set before the request because loadRoutes reads pageIndex when it calls load.
        fragment.pageIndex = 1;
        GuiderHomeFragment.requestRoutes(fragment, true);
    }

}
