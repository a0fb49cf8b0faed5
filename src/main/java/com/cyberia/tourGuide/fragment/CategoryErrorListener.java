/*
 * Error listener for the route category request. It ignores every error, so the categories keep
 * whatever the adapter already had and no message appears.
 */
package com.cyberia.tourGuide.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CategoryErrorListener implements Response.ErrorListener {
    final GuiderHomeFragment fragment;

    CategoryErrorListener(GuiderHomeFragment guiderhomefragment) {
        fragment = guiderhomefragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyerror) {
    }
}
