/*
 * Marks a successful coupon exchange on the vouchers activity and asks it to request page 2, the
 * same call the pull-to-refresh listener makes.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.cyberia.tourGuide.model.ExchangeCouponResult;

class CouponExchangeListener implements Response.Listener {

    final GuiderVouchersListActivity activity;

    CouponExchangeListener(GuiderVouchersListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o) {
        // The cast is unchecked, so a response of another type throws ClassCastException here.
        handleExchanged((ExchangeCouponResult) o);
    }

    public void handleExchanged(ExchangeCouponResult result){
        activity.exchangeSucceeded = true;
        activity.requestPage(2);
    }
}
