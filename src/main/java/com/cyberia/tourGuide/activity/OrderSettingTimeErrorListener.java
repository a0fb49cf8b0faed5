/*
 * Error handler for the start-time request made by OrderSettingActivity.
 */
package com.cyberia.tourGuide.activity;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.R;

class OrderSettingTimeErrorListener implements Response.ErrorListener {
    final OrderSettingActivity activity;

    OrderSettingTimeErrorListener(OrderSettingActivity orderSettingActivity) {
        this.activity = orderSettingActivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // The success listener re-enables the same text view, so the view ends up enabled
        // whichever way the request completes.
        this.activity.dateView.findViewById(R.id.text).setEnabled(true);
        // 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.activity, "load network error", 0).show();
    }
}
