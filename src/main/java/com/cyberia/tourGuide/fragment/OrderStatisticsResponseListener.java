/*
 * Shows a loaded statistics list in OrderStatisticsDetailFragment. After logging and ending the
 * refresh animation, it replaces all adapter items with the response's list, so each pull-down
 * shows only the latest result and never appends.
 */
package com.cyberia.tourGuide.fragment;

import android.util.Log;

import com.android.volley.Response;
import com.cyberia.tourGuide.model.OrderItem;

class OrderStatisticsResponseListener implements Response.Listener<OrderItem.OrderItemList> {
    final OrderStatisticsDetailFragment fragment;

    OrderStatisticsResponseListener(OrderStatisticsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(OrderItem.OrderItemList response) {
        handleStatistics(response);
    }

    public void handleStatistics(OrderItem.OrderItemList response) {
        Log.i("RouteCommunity", "success");
        fragment.refreshview.onRefreshComplete();
        fragment.adapter.setDataItems(response.list);
    }
}
