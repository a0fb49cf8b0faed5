/*
 * Success handler for the order statistics request: it logs under the RouteCommunity tag, then
 * passes the returned OrderStatistics to the activity's bindStatistics for display.
 */
package com.cyberia.tourGuide.activity;

import android.util.Log;

import com.android.volley.Response;
import com.cyberia.tourGuide.model.OrderStatistics;

class OrderStatisticsResponseListener implements Response.Listener<OrderStatistics> {
    final OrderStatisticsActivity activity;

    OrderStatisticsResponseListener(OrderStatisticsActivity orderStatisticsActivity) {
        this.activity = orderStatisticsActivity;
    }

    @Override
    public void onResponse(OrderStatistics orderStatistics) {
        handleStatisticsResponse(orderStatistics);
    }

    public void handleStatisticsResponse(OrderStatistics orderStatistics) {
        Log.i("RouteCommunity", "success");
        this.activity.bindStatistics(orderStatistics);
    }
}
