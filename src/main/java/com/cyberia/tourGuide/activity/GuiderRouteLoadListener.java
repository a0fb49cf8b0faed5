/*
 * Applies each page of route results to SearchGRResultActivity's list. It installs routeAdapter,
 * replaces or appends rows by refresh type, and picks which of the pull, empty or reload views is
 * shown. The guiderRouteLoader pager decides whether a loaded page is still appended.
 */
package com.cyberia.tourGuide.activity;

import android.view.View;

import com.android.volley.VolleyError;
import com.cyberia.tourGuide.adapter.GuiderRouteAdapter2;
import com.cyberia.tourGuide.data.DataCallbacks;
import com.cyberia.tourGuide.model.GuiderRouteModel;

class GuiderRouteLoadListener implements DataCallbacks.DataListener<GuiderRouteModel.TripList> {
    final SearchGRResultActivity activity;

    GuiderRouteLoadListener(SearchGRResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded(GuiderRouteModel.TripList trips, int refreshType) {
        // A route load can finish while the other mode's adapter is on the list, so routeAdapter
        // is put back before its data changes.
        if (!(activity.mRecyclerView.getAdapter() instanceof GuiderRouteAdapter2)) {
            activity.mRecyclerView.setAdapter(activity.routeAdapter);
        }

        if (trips.list == null || trips.list.size() <= 0) {
            // An empty page shows the empty view only on a full reload or when nothing is listed
            // yet; an empty load-more page keeps the rows already shown.
            if (refreshType == 2 || activity.routeAdapter.getDataItems().size() == 0) {
                activity.showOnlyView(activity.mEmptyView);
            }
        } else {
            // 2: pull-down refresh replaces the list, otherwise the page is appended
            if (refreshType == 2) {
                activity.routeAdapter.setDataItems(trips.list);
            } else {
                // For example, a load-more page of 10 rows is appended when the pager has more
                // pages or the adapter is empty; otherwise it is dropped.
                if (activity.guiderRouteLoader.getPager().hasMore()
                        || activity.routeAdapter.getDataItems().size() == 0) {
                    activity.routeAdapter.appendDataItems(trips.list);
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
