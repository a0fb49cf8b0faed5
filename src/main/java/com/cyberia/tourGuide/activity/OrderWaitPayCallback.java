/*
 * Payment callback for OrderWaitPayActivity. A payment URL from PaymentManager goes to
 * startPayment; an error goes to TourUtils and can re-enable the pay button.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.VolleyError;
import com.cyberia.tourGuide.util.PaymentManager;
import com.cyberia.tourGuide.util.TourUtils;

class OrderWaitPayCallback implements PaymentManager.PaymentCallback {
    final OrderWaitPayActivity activity;

    OrderWaitPayCallback(OrderWaitPayActivity orderWaitPayActivity) {
        this.activity = orderWaitPayActivity;
    }

    @Override
    public void onSuccess(String paymentUrl) {
        this.activity.startPayment(paymentUrl);
    }

    @Override
    public void onError(VolleyError error) {
        TourUtils.handleVolleyError(this.activity, error);
        // The button is re-enabled only while payTimeoutMillis is still positive. Once the
        // countdown has reached zero, it is left disabled.
        if (this.activity.payTimeoutMillis > 0) {
            this.activity.setPayButtonEnabled(true);
        }
    }
}
