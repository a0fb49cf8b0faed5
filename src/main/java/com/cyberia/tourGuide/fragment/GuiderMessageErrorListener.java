/*
 * Handles a failed message request: it hides the loading indicator, shows the message taken from
 * the error as a tip, then passes the error to the shared Volley handler.
 */
package com.cyberia.tourGuide.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.data.ResponseError;
import com.cyberia.tourGuide.util.TourUtils;

class GuiderMessageErrorListener implements Response.ErrorListener {
    final GuiderMessageListFragment fragment;
    GuiderMessageErrorListener(GuiderMessageListFragment fragment) {
        this.fragment = fragment;
    }
    @Override public void onErrorResponse(VolleyError error) {
        fragment.dismissLoading();
        final String msg = ResponseError.messageOf(error);
        fragment.showTips(msg);
        TourUtils.handleVolleyError(fragment.getActivity(), error);
    }
}
