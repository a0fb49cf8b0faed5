/*
 * Drives paging for MyGuideFragment's pull-to-refresh list. Pulling down builds a fresh Pagination
 * that keeps the current limit and passes zero for its other two values, then asks for the first
 * page. Pulling up asks with the current pagination map, which OrderListResponseListener moves
 * forward after each page arrives.
 */
package com.cyberia.tourGuide.fragment;

import android.support.v7.widget.RecyclerView;

import com.cyberia.tourGuide.model.Pagination;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class MyGuidePullListener implements PullToRefreshBase.OnRefreshListener2<RecyclerView> {

    final MyGuideFragment fragment;

    MyGuidePullListener(MyGuideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Mode 0 refreshes the list from the first page and mode 1 loads more from the current
        // pagination map.
        fragment.pagination = new Pagination(fragment.pagination.limit, 0, 0);
        fragment.loadData(fragment.pagination.getMap(), 0);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        fragment.loadData(fragment.pagination.getMap(), 1);
    }
}
