/*
 * Error handler for loading order statistics: it writes a plain info line under the RouteCommunity
 * tag and shows the route_loading_error toast. The error object itself is not logged and not
 * passed to TourUtils.
 */
package com.cyberia.tourGuide.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.util.ToastUtils;

class OrderStatisticsErrorListener implements Response.ErrorListener {
    final OrderStatisticsActivity activity;

    OrderStatisticsErrorListener(OrderStatisticsActivity orderStatisticsActivity) {
        this.activity = orderStatisticsActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.i("RouteCommunity", "error");
        ToastUtils.showToast(this.activity, this.activity.getResources().getString(R.string.route_loading_error));
    }
}
