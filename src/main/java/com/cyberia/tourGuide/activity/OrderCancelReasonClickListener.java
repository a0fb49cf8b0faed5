/*
 * Click handler that closes OrderCancelReasonActivity. Because it extends SafeClickListener, its
 * work goes in onValidClick, which the base class calls for the clicks it accepts.
 */
package com.cyberia.tourGuide.activity;

import android.view.View;

import com.cyberia.tourGuide.support.SafeClickListener;

class OrderCancelReasonClickListener extends SafeClickListener {
    final OrderCancelReasonActivity activity;

    OrderCancelReasonClickListener(OrderCancelReasonActivity orderCancelReasonActivity) {
        this.activity = orderCancelReasonActivity;
    }

    @Override
    public void onValidClick(View v) {
        this.activity.finish();
    }
}
