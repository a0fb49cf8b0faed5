package com.cyberia.tourGuide.fragment;

import android.view.View;

import com.cyberia.tourGuide.model.GuiderRouteModel;

class GuiderRouteResponseListener implements com.android.volley.Response.Listener {
    final GuiderDetailFragment fragment;

    GuiderRouteResponseListener(GuiderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        showRoutes((GuiderRouteModel.TripList) response);
    }
    /**
     * An offset of 0 means the first page, so the adapter is cleared first.
     */
    public void showRoutes(GuiderRouteModel.TripList result) {

        fragment.pullToRefresh.onRefreshComplete();
        fragment.loadingProgress.setVisibility(View.GONE);
        if (result != null) {
            if (result.pagination != null
                    && result.pagination.offset == 0) {
                // init a new empty list.
                fragment.adapter.setDataItems(null);
            }
            // Routes are appended and never cleared here, so each reload adds the list again to
            // fragment.routes. A result whose list is null adds nothing.
            if (result.list != null) {
                fragment.adapter.setDataItems(result.list);
                fragment.routes.addAll(result.list);
            }
            fragment.routeList.setVisibility(View.VISIBLE);
        }
        // Contact is enabled even when the result is null.
        fragment.contactView.setSelected(false);
        fragment.contactView.setClickable(true);
    }

}
