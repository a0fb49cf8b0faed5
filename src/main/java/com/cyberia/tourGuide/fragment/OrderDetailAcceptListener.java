/*
 * Handles a successful accept-order response by showing a success toast and reporting the order
 * back to the fragment's listener.
 */
package com.cyberia.tourGuide.fragment;

import static com.cyberia.tourGuide.util.ToastUtils.showToast;

import com.android.volley.Response;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.model.OrderResponse;

class OrderDetailAcceptListener implements Response.Listener<OrderResponse> {
    final GuiderOrderDetailFragment fragment;
    OrderDetailAcceptListener(GuiderOrderDetailFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onResponse(OrderResponse orderResponse) {
        onAccepted(orderResponse);
    }
    public void onAccepted(OrderResponse response) {
        showToast(fragment.activity, fragment.getResources().getString(R.string.accept_success));
        // The listener gets the order's trade id as a string, not the response body, which is
        // ignored.
        fragment.listener.onResult(String.valueOf(fragment.orderDetail.getTradeId()));
    }
}
