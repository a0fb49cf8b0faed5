/*
 * Handles a failed statistics request for OrderStatisticsDetailFragment. It ends the
 * pull-to-refresh animation, logs under the RouteCommunity tag and shows the route-loading-error
 * string as a toast; the adapter is not touched, so earlier rows stay shown.
 */
package com.cyberia.tourGuide.fragment;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.util.ToastUtils;

class OrderStatisticsErrorListener implements Response.ErrorListener {
    final OrderStatisticsDetailFragment fragment;

    OrderStatisticsErrorListener(OrderStatisticsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.refreshview.onRefreshComplete();
        Log.i("RouteCommunity", "error");
        ToastUtils.showToast(fragment.getActivity(),
                fragment.getActivity().getResources().getString(R.string.route_loading_error));
    }
}
