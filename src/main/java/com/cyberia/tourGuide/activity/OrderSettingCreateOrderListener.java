/*
 * Runs once the server has created an order: it hides the loading progress and opens
 * PayForServiceActivity. The trade id and end date come from the reply; the route title, price,
 * date and guide details are read from OrderSettingActivity's fields.
 */
package com.cyberia.tourGuide.activity;

import android.content.Intent;

import com.android.volley.Response;
import com.cyberia.tourGuide.model.CreateOrderResultData;

class OrderSettingCreateOrderListener implements Response.Listener<CreateOrderResultData> {
    final OrderSettingActivity activity;

    OrderSettingCreateOrderListener(OrderSettingActivity orderSettingActivity) {
        this.activity = orderSettingActivity;
    }

    @Override
    public void onResponse(CreateOrderResultData createOrderResultData) {
        handleCreateOrderResult(createOrderResultData);
    }

    public void handleCreateOrderResult(CreateOrderResultData createOrderResultData) {
        Intent intent = new Intent(this.activity, PayForServiceActivity.class);
        intent.putExtra("TRADE_NO", createOrderResultData.getTrade_id());
        intent.putExtra("extra_route_title", this.activity.routeTitle);
        // ACT_PRICE is recomputed through calculatePrice at this moment, while extra_route_price
        // forwards the stored totalPriceText, so these two price extras come from different
        // sources.
        intent.putExtra("ACT_PRICE", this.activity.calculatePrice());
        intent.putExtra("extra_guide_name", this.activity.guideName);
        intent.putExtra("extra_route_price", this.activity.totalPriceText);
        intent.putExtra("extra_date", this.activity.selectedDate);
        intent.putExtra("extra_guide_avatar", this.activity.guideAvatar);
        intent.putExtra("extra_guide_car", this.activity.guideCar);
        intent.putExtra("extra_end_date", createOrderResultData.getEnd_date());
        // 8 is View.GONE, so the loading indicator is removed before the payment screen starts.
        this.activity.loading_progress.setVisibility(8);
        this.activity.startActivity(intent);
    }
}
