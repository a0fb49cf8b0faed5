/*
 * Handles a failed banner request. It logs the error with the requested URL, stops the
 * pull-to-refresh spinner and passes the error to TourUtils for reporting. The loading views are
 * left untouched.
 */
package com.cyberia.tourGuide.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.TourUtils;

class HomeBannerErrorListener implements Response.ErrorListener {
    final String url;
    final GuiderHomeFragment fragment;

    HomeBannerErrorListener(GuiderHomeFragment guiderhomefragment, String s) {
        fragment = guiderhomefragment;
        url = s;
    }

    @Override
    public void onErrorResponse(VolleyError volleyerror) {
        Logger.error(volleyerror, "Error loading scenic details from %s", url);
        fragment.pullToRefreshView.onRefreshComplete();
        TourUtils.handleVolleyError(fragment.getActivity(), volleyerror);
    }
}
