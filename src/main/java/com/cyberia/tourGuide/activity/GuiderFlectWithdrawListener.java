/*
 * On a successful withdrawal, toasts withdrawals_success, marks GuiderFlectActivity's result as
 * RESULT_OK and finishes it, so a caller that started it for a result sees success.
 */
package com.cyberia.tourGuide.activity;

import android.app.Activity;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.model.PlaceholderModel;
import com.cyberia.tourGuide.util.ToastUtils;

class GuiderFlectWithdrawListener implements com.android.volley.Response.Listener {
    final GuiderFlectActivity activity;

    GuiderFlectWithdrawListener(GuiderFlectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        onWithdrawalSuccess((PlaceholderModel) response);
    }

    public void onWithdrawalSuccess(PlaceholderModel response) {
        // 提示成功，并返回结果到上一页面
        ToastUtils.showToast(activity.activity, activity.getResources().getString(R.string.withdrawals_success));
        // The result is set before finish so it is delivered with the closing activity.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
