/*
 * Reacts to the hourly-wage audit submit response.
 */
package com.cyberia.tourGuide.activity;

import android.content.Intent;

import com.android.volley.Response.Listener;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.model.SubmitResult;

class LoginHourlyAuditListener implements Listener<SubmitResult> {
    final LoginHourlyActivity activity;

    LoginHourlyAuditListener(LoginHourlyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(SubmitResult response) {
        onAuditResponse(response);
    }

    public void onAuditResponse(SubmitResult response) {
        // The being-audited tip is shown before navigation.
        activity.showTipDialog(activity.getResources().getString(R.string.being_audited));
        Intent intent = new Intent(activity.activity, GuideIndexActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP makes Android clear any activities above an existing
        // GuideIndexActivity in the task rather than stacking a new one on top of them.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
