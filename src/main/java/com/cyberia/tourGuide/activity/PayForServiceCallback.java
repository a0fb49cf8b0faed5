/*
 * Payment callback for PayForServiceActivity. A payment URL from PaymentManager goes to
 * startPayment, and any Volley error goes to TourUtils with this activity as context. Unlike the
 * wait-pay callback, it re-enables nothing on error.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.VolleyError;
import com.cyberia.tourGuide.util.PaymentManager;
import com.cyberia.tourGuide.util.TourUtils;

class PayForServiceCallback implements PaymentManager.PaymentCallback {
    final PayForServiceActivity activity;

    PayForServiceCallback(PayForServiceActivity payForServiceActivity) {
        this.activity = payForServiceActivity;
    }

    @Override
    public void onSuccess(String paymentUrl) {
        this.activity.startPayment(paymentUrl);
    }

    @Override
    public void onError(VolleyError error) {
        TourUtils.handleVolleyError(this.activity, error);
    }
}
