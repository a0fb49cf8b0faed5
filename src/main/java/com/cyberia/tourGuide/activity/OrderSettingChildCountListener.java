/*
 * Recomputes the order total in OrderSettingActivity each time the child-count widget changes. The
 * value string passed in is not used; refreshTotalPrice takes no arguments.
 */
package com.cyberia.tourGuide.activity;

import com.cyberia.tourGuide.widget.NumberAdjustmentRectWidget;

class OrderSettingChildCountListener implements NumberAdjustmentRectWidget.OnValueChangedListener {
    final OrderSettingActivity activity;

    OrderSettingChildCountListener(OrderSettingActivity orderSettingActivity) {
        this.activity = orderSettingActivity;
    }

    @Override
    public void onValueChanged(String value) {
        this.activity.refreshTotalPrice();
    }
}
