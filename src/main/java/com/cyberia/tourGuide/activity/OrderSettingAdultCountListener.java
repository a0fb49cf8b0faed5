/*
 * Recomputes the order total in OrderSettingActivity each time the adult-count widget changes. The
 * value string passed in is not used; refreshTotalPrice takes no arguments.
 */
package com.cyberia.tourGuide.activity;

import com.cyberia.tourGuide.widget.NumberAdjustmentRectWidget;

class OrderSettingAdultCountListener implements NumberAdjustmentRectWidget.OnValueChangedListener {
    final OrderSettingActivity activity;

    OrderSettingAdultCountListener(OrderSettingActivity orderSettingActivity) {
        this.activity = orderSettingActivity;
    }

    @Override
    public void onValueChanged(String value) {
        this.activity.refreshTotalPrice();
    }
}
