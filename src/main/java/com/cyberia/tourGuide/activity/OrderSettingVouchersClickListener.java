/*
 * Opens GuiderVouchersListActivity for a result, with action_sender set to 2. The reply arrives in
 * OrderSettingActivity's onActivityResult under request code 32768, which that handler must check
 * for.
 */
package com.cyberia.tourGuide.activity;

import android.content.Intent;
import android.view.View;

class OrderSettingVouchersClickListener implements View.OnClickListener {
    final OrderSettingActivity activity;

    OrderSettingVouchersClickListener(OrderSettingActivity orderSettingActivity) {
        this.activity = orderSettingActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, GuiderVouchersListActivity.class);
        intent.putExtra("action_sender", 2);
        this.activity.startActivityForResult(intent, 32768);
    }
}
