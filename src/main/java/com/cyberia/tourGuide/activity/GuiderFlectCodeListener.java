/*
 * Toasts send_code_success once the code request succeeds on GuiderFlectActivity.
 */
package com.cyberia.tourGuide.activity;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.model.SendDelayInfo;
import com.cyberia.tourGuide.util.ToastUtils;

class GuiderFlectCodeListener implements com.android.volley.Response.Listener {
    final GuiderFlectActivity activity;

    GuiderFlectCodeListener(GuiderFlectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        // The cast assumes a SendDelayInfo response; onCodeSent reads none of its fields.
        onCodeSent((SendDelayInfo) response);

    }

    public void onCodeSent(SendDelayInfo response) {
        ToastUtils.showToast(activity.activity, activity.getResources().getString(R.string.send_code_success));
    }
}
