/*
 * On a successful set-password response, shows a success toast and closes SetPasswordActivity.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.model.PlaceholderModel;
import com.cyberia.tourGuide.util.ToastUtils;

class SetPasswordSuccessListener implements Response.Listener<Object> {
    final SetPasswordActivity activity;

    SetPasswordSuccessListener(SetPasswordActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onResponse(Object response) {
        // The response is cast to PlaceholderModel, but its contents are not read.
        showSuccess((PlaceholderModel) response);
    }

    public void showSuccess(PlaceholderModel response) {
        // The toast is queued before finish, and a toast stays on screen while the activity
        // closes.
        ToastUtils.showToast(this.activity,
                activity.getResources().getString(R.string.set_success));
        this.activity.finish();
    }
}
