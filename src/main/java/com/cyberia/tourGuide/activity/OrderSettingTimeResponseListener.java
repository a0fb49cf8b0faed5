/*
 * Handles the start-time list returned for an order. It re-enables the date text view, makes the
 * first start time (if there is one) the activity's startTime, and refreshes the order view.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.model.StartTime;

class OrderSettingTimeResponseListener implements Response.Listener<StartTime.StartTimeResult> {
    final OrderSettingActivity activity;

    OrderSettingTimeResponseListener(OrderSettingActivity orderSettingActivity) {
        this.activity = orderSettingActivity;
    }

    @Override
    public void onResponse(StartTime.StartTimeResult startTimeResult) {
        handleStartTimeResponse(startTimeResult);
    }

    public void handleStartTimeResponse(StartTime.StartTimeResult startTimeResult) {
        this.activity.dateView.findViewById(R.id.text).setEnabled(true);
        // When the list is empty, startTime keeps its previous value rather than being cleared,
        // and refreshOrderView still runs.
        if (startTimeResult.list.size() > 0) {
            this.activity.startTime = startTimeResult.list.get(0);
        }
        this.activity.refreshOrderView();
    }
}
