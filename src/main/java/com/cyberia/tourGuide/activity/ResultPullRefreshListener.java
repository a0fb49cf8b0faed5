/*
 * Turns pull gestures on SearchGRResultActivity's list into search requests. Pulling from the
 * start reloads the current result type with refresh type 2. Pulling from the end loads the next
 * page only when that type's pager has more; otherwise it ends the refresh and shows a
 * no-more-data toast.
 */
package com.cyberia.tourGuide.activity;

import android.support.v7.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.util.ToastUtils;

class ResultPullRefreshListener implements PullToRefreshBase.OnRefreshListener<RecyclerView> {
    final SearchGRResultActivity activity;

    ResultPullRefreshListener(SearchGRResultActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // result type 0: routes, 1: guides; refresh type 1: load more, 2: reload
        if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
            if (activity.resultType == 0) {
                // Route results page through guiderRouteLoader and guide results through
                // routeLoader, the same loaders the two load listeners consult.
                if (activity.guiderRouteLoader.getPager().hasMore()) {
                    SearchGRResultActivity.requestSearchResults(activity, activity.resultType, 1);
                } else {
                    // The refresh must be completed here, because no request is made and so no
                    // load listener will end it.
                    activity.mPullView.onRefreshComplete();
                    ToastUtils.showToast(activity, activity.getResources().getString(
                            R.string.no_more_data));
                }
            } else if (activity.resultType == 1) {
                if (activity.routeLoader.getPager().hasMore()) {
                    SearchGRResultActivity.requestSearchResults(activity, activity.resultType, 1);
                } else {
                    activity.mPullView.onRefreshComplete();
                    ToastUtils.showToast(activity, activity.getResources().getString(
                            R.string.no_more_data));
                }
            }
        } else if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
            SearchGRResultActivity.requestSearchResults(activity, activity.resultType, 2);
        }
    }
}
