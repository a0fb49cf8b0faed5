/*
 * Turns pull gestures on RouteCommentListFragment into page requests. Pulling from the end asks
 * for the next page, but only when the loader's current page reports more. Any other pull reloads
 * the list.
 */
package com.cyberia.tourGuide.fragment;

import android.support.v7.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.util.ToastUtils;
import com.cyberia.tourGuide.widget.PullToRefreshRecyclerView;

class RouteCommentPullListener implements PullToRefreshBase.OnRefreshListener<RecyclerView> {
    final RouteCommentListFragment fragment;
    final PullToRefreshRecyclerView view;

    RouteCommentPullListener(RouteCommentListFragment fragment, PullToRefreshRecyclerView view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
            // With no pages left it shows a toast and ends the refresh itself, because no request
            // will finish it. This needs dataLoader to exist, which means a load must already have
            // run.
            if (!fragment.dataLoader.getPage().hasMore()) {
                ToastUtils.showToast(fragment.getActivity(), fragment.getString(R.string.no_more_data));
                view.onRefreshComplete();
            } else {
                RouteCommentListFragment.accessLoadPage(fragment, 1);
            }
        } else {
            RouteCommentListFragment.accessLoadPage(fragment, 2);
        }
    }
}
