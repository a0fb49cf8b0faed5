/*
 * Volley success callback for the route modification request: onResponse forwards to onModifyDone,
 * which ignores the returned model, toasts the modify_finish text and closes the route screen.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.model.PlaceholderModel;
import com.cyberia.tourGuide.util.ToastUtils;

class ModifyFinishListener implements Response.Listener<PlaceholderModel> {
    final AddRouteActivity3 activity;

    ModifyFinishListener(final AddRouteActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(PlaceholderModel placeModel) {
        onModifyDone(placeModel);
    }

    public void onModifyDone(PlaceholderModel result) {
        ToastUtils.showToast(activity,
                activity.getResources().getString(R.string.modify_finish));
        // A toast is not bound to the activity window, so it stays visible after finish.
        activity.finish();
    }

}
