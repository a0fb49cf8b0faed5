/*
 * Handles a successful complete-order response by showing the service-complete toast and reporting
 * the order back to the fragment's listener.
 */
package com.cyberia.tourGuide.fragment;

import static com.cyberia.tourGuide.util.ToastUtils.showToast;

import com.android.volley.Response;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.model.OrderResponse;

class OrderDetailCompleteListener implements Response.Listener<OrderResponse> {
    final GuiderOrderDetailFragment fragment;
    OrderDetailCompleteListener(GuiderOrderDetailFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onResponse(OrderResponse orderResponse) {
        onCompleted(orderResponse);
    }
    public void onCompleted(OrderResponse response) {
        showToast(fragment.activity, fragment.getResources().getString(R.string.service_complete));
        // Reports the trade id of the fragment's order detail as a string; the response body is
        // not used.
        fragment.listener.onResult(String.valueOf(fragment.orderDetail.getTradeId()));
    }
}
