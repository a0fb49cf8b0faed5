/*
 * Reacts to a successful send request.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response.Listener;
import com.cyberia.tourGuide.model.SendDelayInfo;
import com.cyberia.tourGuide.util.ToastUtils;

class InformationInput2SendListener implements Listener<SendDelayInfo> {
    final InformationInputActivity2 activity;

    InformationInput2SendListener(InformationInputActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(SendDelayInfo response) {
        onSendSuccess(response);
    }

    public void onSendSuccess(SendDelayInfo response) {
        // A fixed success toast is shown, and the response content is not read.
        ToastUtils.showToast(activity, "发送成功");
    }
}
