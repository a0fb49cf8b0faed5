/*
 * Shows a generic try-again-later toast on the fragment's activity when an order request fails,
 * whatever the error.
 */
package com.cyberia.tourGuide.fragment;

import static com.cyberia.tourGuide.util.ToastUtils.showToast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.R;

class OrderDetailErrorListener implements Response.ErrorListener {
    final GuiderOrderDetailFragment fragment;
    OrderDetailErrorListener(GuiderOrderDetailFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        showToast(fragment.activity, fragment.getResources().getString(R.string.Appear_abnormal_try_later));
    }
}
