/*
 * Shows the accept-error toast on the fragment's activity when the accept-order request fails; the
 * error itself is not inspected.
 */
package com.cyberia.tourGuide.fragment;

import static com.cyberia.tourGuide.util.ToastUtils.showToast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.R;

class OrderDetailAcceptErrorListener implements Response.ErrorListener {
    final GuiderOrderDetailFragment fragment;
    OrderDetailAcceptErrorListener(GuiderOrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        showToast(fragment.activity, fragment.getResources().getString(R.string.accept_error));
    }

}
