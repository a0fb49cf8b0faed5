/*
 * Puts a loaded page of orders into MyGuideFragment's list. position holds the load mode passed by
 * MyGuidePullListener: 0 replaces the list and any other value appends to it.
 */
package com.cyberia.tourGuide.fragment;

import android.util.Log;

import com.android.volley.Response;
import com.cyberia.tourGuide.model.OrderList;

class OrderListResponseListener implements Response.Listener<OrderList> {
    final MyGuideFragment fragment;
    final int position;

    OrderListResponseListener(MyGuideFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onResponse(OrderList response) {
        handleOrders(response);
    }

    public void handleOrders(OrderList response) {
        Log.i("RouteCommunity", "success");
        fragment.refreshview.onRefreshComplete();
        // Both branches move pagination forward the same way: total grows by limit and offset
        // becomes the new total. With limit 10 and total 0, both end at 10, so the next pull-up
        // asks from 10. Only the adapter call differs between the branches.
        if (position == 0) {
            fragment.pagination.total = fragment.pagination.limit + fragment.pagination.total;
            fragment.pagination.offset = fragment.pagination.total;
            fragment.adapter.setDataItems(response.getOrderList());
        } else {
            fragment.pagination.total = fragment.pagination.limit + fragment.pagination.total;
            fragment.pagination.offset = fragment.pagination.total;
            fragment.adapter.appendDataItems(response.getOrderList());
        }
    }
}
