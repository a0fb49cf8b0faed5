/*
 * Handles a failed guider detail request: it logs the failure with the request URL, switches the
 * fragment to its reload view, stops the refresh animation and passes the error to the shared
 * Volley error handler.
 */
package com.cyberia.tourGuide.fragment;

import com.android.volley.VolleyError;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.TourUtils;

class GuiderDetailErrorListener implements com.android.volley.Response.ErrorListener {
    final GuiderDetailFragment fragment;
    final String requestUrl;
    GuiderDetailErrorListener(GuiderDetailFragment fragment, String requestUrl) {
        this.fragment = fragment;
        this.requestUrl = requestUrl;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        Logger.e(error,
                "Error loading scenic details from %s", requestUrl);
        fragment.showErrorView();
        fragment.pullToRefresh.onRefreshComplete();
        TourUtils.handleVolleyError(fragment.getActivity(),
                error);
    }

}
