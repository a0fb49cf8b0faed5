/*
 * Handles a failed route request by logging it with its URL and stopping the refresh animation;
 * unlike a detail failure, it does not show the reload view.
 */
package com.cyberia.tourGuide.fragment;

import com.android.volley.VolleyError;
import com.cyberia.tourGuide.util.Logger;

class GuiderRouteErrorListener implements com.android.volley.Response.ErrorListener {
    final GuiderDetailFragment fragment;
    final String requestUrl;
    GuiderRouteErrorListener(GuiderDetailFragment fragment, String requestUrl) {
        this.fragment = fragment;
        this.requestUrl = requestUrl;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        Logger.e(error,
                "Error loading scenic details from %s", requestUrl);
        fragment.pullToRefresh.onRefreshComplete();
    }

}
