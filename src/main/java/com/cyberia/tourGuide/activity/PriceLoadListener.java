/*
 * Stores the guide detail loaded for the hourly wage screen on the activity and shows its price in
 * the price input field.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.cyberia.tourGuide.model.GuiderDetailModle;

class PriceLoadListener implements Response.Listener {

    final GuiderMyHourlyActivity activity;

    PriceLoadListener(GuiderMyHourlyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o) {
        applyDetail((GuiderDetailModle) o);
    }

    public void applyDetail(GuiderDetailModle modle){
        // Set here and set back to null by HourlyDetailErrorListener on a failed load, so the
        // field tells whether a detail is loaded.
        activity.detail = modle;
        activity.priceInput.setText(activity.detail.price);
    }
}
