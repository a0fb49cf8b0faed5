/*
 * Handles a failed order-list request for MyGuideFragment. It ends the pull-to-refresh animation
 * so the list can be pulled again, logs the error under the RouteCommunity tag and shows the
 * route-loading-error string as a toast.
 */
package com.cyberia.tourGuide.fragment;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.util.ToastUtils;

class OrderListErrorListener implements Response.ErrorListener {
    final MyGuideFragment fragment;

    OrderListErrorListener(MyGuideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.refreshview.onRefreshComplete();
        Log.i("RouteCommunity", "error");
        ToastUtils.showToast(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.route_loading_error));
    }
}
