/*
 * Volley success handler for AddRouteActivity2. onResponse delegates to handleSuccess, which shows
 * the modify_finish toast and then closes the activity. The response body is not read.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.model.ResponseModel;
import com.cyberia.tourGuide.util.ToastUtils;

class ModifyFinishSuccessListener implements Response.Listener<ResponseModel> {

    final AddRouteActivity2 activity;

    ModifyFinishSuccessListener(AddRouteActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ResponseModel response) {
        handleSuccess(response);
    }

    public void handleSuccess(ResponseModel response) {
        ToastUtils.showToast(activity, activity.getResources().getString(R.string.modify_finish));
        activity.finish();
    }

}
