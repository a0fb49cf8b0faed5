/*
 * Shows the information_sent tip dialog when the password-reset request succeeds. The
 * SimpleResponse content is not examined, so any reply that parses counts as success.
 */
package com.cyberia.tourGuide.activity;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.model.SimpleResponse;

class FindPasswordResponseListener implements com.android.volley.Response.Listener {
final FindPasswordActivity activity;

    FindPasswordResponseListener(FindPasswordActivity findPasswordActivity) {
        this.activity = findPasswordActivity;
    }

    @Override
    public void onResponse(Object response) {
        showSuccessTip((SimpleResponse) response);
    }

    public void showSuccessTip(SimpleResponse model) {
        activity.showTipDialog(activity.getResources().getString(R.string.information_sent));
    }
}
