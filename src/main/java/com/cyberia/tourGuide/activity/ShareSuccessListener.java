/*
 * Shows a fixed toast after a share request succeeds on the web screen. This listener is typed to
 * PlaceholderModel, so no cast is needed.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.cyberia.tourGuide.model.PlaceholderModel;
import com.cyberia.tourGuide.util.ToastUtils;

class ShareSuccessListener implements Response.Listener<PlaceholderModel> {

    final GuiderWebActivity activity;

    ShareSuccessListener(GuiderWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(PlaceholderModel placeholderModel) {
        ToastUtils.showToast(activity, "分享成功");
    }
}
