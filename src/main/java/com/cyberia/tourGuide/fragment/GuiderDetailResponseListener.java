/*
 * Receives the guider detail response, puts it in the adapter header and in guiderDetail, then
 * chains the route request.
 */
package com.cyberia.tourGuide.fragment;

import com.cyberia.tourGuide.model.GuiderDetailModle;
import com.cyberia.tourGuide.util.TourUtils;

class GuiderDetailResponseListener implements com.android.volley.Response.Listener {
    final GuiderDetailFragment fragment;

    GuiderDetailResponseListener(GuiderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        showDetail((GuiderDetailModle) response);
    }
    public void showDetail(GuiderDetailModle result) {

        fragment.pullToRefresh.onRefreshComplete();
        fragment.adapter.setHeader(result);
        fragment.guiderDetail = result;
        if (fragment.guiderDetail != null) {
            TourUtils.normalizeGuiderServiceDates(fragment.guiderDetail);
            // The requested id overwrites the id in the response, so tracking sees the id this
            // page was opened with.
            fragment.guiderDetail.id = fragment.guiderId;
        }
        fragment.adapter.notifyDataSetChanged();
        if (fragment.guiderDetail != null) {
            fragment.trackGuiderView();
        }

        // Routes are fetched even when the detail is null.
        fragment.fetchRoutes();
    }

}
