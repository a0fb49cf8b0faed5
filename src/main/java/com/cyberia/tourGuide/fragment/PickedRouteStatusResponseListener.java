/*
 * Applies a successful status change to the adapter row of PickedRouteListFragment at the action's
 * saved position, after showing a success toast.
 */
package com.cyberia.tourGuide.fragment;

import com.android.volley.Response;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.model.PlaceholderModel;
import com.cyberia.tourGuide.util.ToastUtils;

class PickedRouteStatusResponseListener implements Response.Listener<PlaceholderModel> {
    final PickedRouteListFragment.PickedRouteActionListener action;
    final int status;

    PickedRouteStatusResponseListener(PickedRouteListFragment.PickedRouteActionListener action, int status) {
        this.action = action;
        this.status = status;
    }

    @Override
    public void onResponse(PlaceholderModel response) {
        handleStatusSuccess(response);
    }

    public void handleStatusSuccess(PlaceholderModel placeholderModel) {
        ToastUtils.showToast(action.outer.activity, action.outer.getResources().getString(R.string.successful_operation));
        // Status 2 drops the route, so its row is removed with a removal animation; any other
        // status sets showStatus on the item and redraws only that row. The position was saved
        // when the menu opened, so this expects the list not to have changed since then.
        if (status == 2) {
            action.outer.adapter.getDataItems().remove(action.position);
            action.outer.adapter.notifyItemRemoved(action.position);
        } else {
            action.outer.adapter.getDataItems().get(action.position).setShowStatus(status);
            action.outer.adapter.notifyItemChanged(action.position);
        }
    }
}
