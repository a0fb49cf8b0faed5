/*
 * Opens CalendarActivity from the order settings screen and passes the route id, guider id and
 * route title from OrderSettingActivity as extras.
 */
package com.cyberia.tourGuide.activity;

import android.content.Intent;
import android.view.View;

class OrderSettingCalendarClickListener implements View.OnClickListener {
    final OrderSettingActivity activity;

    OrderSettingCalendarClickListener(OrderSettingActivity orderSettingActivity) {
        this.activity = orderSettingActivity;
    }

    @Override
    public void onClick(View v) {
        // The activity is launched with startActivity rather than for a result, so this click
        // returns nothing through onActivityResult.
        Intent intent = new Intent(this.activity, CalendarActivity.class);
        intent.putExtra("extra_route_id", this.activity.routeId);
        intent.putExtra("extra_guider_id", this.activity.guiderId);
        intent.putExtra("extra_route_title", this.activity.routeTitle);
        this.activity.startActivity(intent);
    }
}
