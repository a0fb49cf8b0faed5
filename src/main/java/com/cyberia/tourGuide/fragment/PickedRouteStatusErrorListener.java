/*
 * Reports a failed status change from PickedRouteActionListener with an operation-failed toast,
 * reaching the activity and resources through the action's outer fragment. The adapter is left
 * untouched, so the row keeps its old status.
 */
package com.cyberia.tourGuide.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.util.ToastUtils;

class PickedRouteStatusErrorListener implements Response.ErrorListener {
    final PickedRouteListFragment.PickedRouteActionListener action;

    PickedRouteStatusErrorListener(PickedRouteListFragment.PickedRouteActionListener action) {
        this.action = action;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtils.showToast(action.outer.activity, action.outer.getResources().getString(R.string.operation_failed));
    }
}
