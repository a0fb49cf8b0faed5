/*
 * Applies each page of guide results to SearchGRResultActivity's list. It installs guideAdapter,
 * replaces or appends rows by refresh type, and picks which of the pull, empty or reload views is
 * shown. The routeLoader pager decides whether a loaded page is still appended.
 */
package com.cyberia.tourGuide.activity;

import android.view.View;

import com.android.volley.VolleyError;
import com.cyberia.tourGuide.adapter.HomeDiscoverAdapter;
import com.cyberia.tourGuide.data.DataCallbacks;
import com.cyberia.tourGuide.model.RouteGuide;

class RouteGuideLoadListener implements DataCallbacks.DataListener<RouteGuide.RouteGuideList> {
    final SearchGRResultActivity activity;

    RouteGuideLoadListener(SearchGRResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded(RouteGuide.RouteGuideList guides, int refreshType) {
        // The list may hold the route adapter after a mode switch, so guideAdapter is put back
        // unless a HomeDiscoverAdapter is already set.
        if (!(activity.mRecyclerView.getAdapter() instanceof HomeDiscoverAdapter)) {
            activity.mRecyclerView.setAdapter(activity.guideAdapter);
        }

        if (guides.list == null || guides.list.size() <= 0) {
            // An empty page shows the empty view only on a full reload or when no guides are
            // listed yet; an empty next page leaves the current rows.
            if (refreshType == 2 || activity.guideAdapter.getDataItems().size() == 0) {
                activity.showOnlyView(activity.mEmptyView);
            }
        } else {
            // 2: pull-down refresh replaces the list, otherwise the page is appended
            if (refreshType == 2) {
                activity.guideAdapter.setDataItems(guides.list);
            } else {
                // For example, a next page of 10 guides is appended when routeLoader reports more
                // pages or the adapter is empty; otherwise it is dropped.
                if (activity.routeLoader.getPager().hasMore()
                        || activity.guideAdapter.getDataItems().size() == 0) {
                    activity.guideAdapter.appendDataItems(guides.list);
                }
            }

            if (activity.mPullView.getVisibility() == View.GONE) {
                activity.showOnlyView(activity.mPullView);
            }
        }

        if (activity.mPullView.getVisibility() == View.VISIBLE) {
            activity.mPullView.onRefreshComplete();
        }
    }

    @Override
    public void onLoadFailed(int refreshType, VolleyError e) {
        activity.mPullView.onRefreshComplete();

        activity.showOnlyView(activity.mReloadView);
    }
}
