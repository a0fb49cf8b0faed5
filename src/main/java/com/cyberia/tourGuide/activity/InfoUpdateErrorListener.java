/*
 * On a failed certification info update, shows a fixed failure toast and swaps the loading view
 * back to the content, so the form can be used again.
 */
package com.cyberia.tourGuide.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.util.ToastUtils;

class InfoUpdateErrorListener implements Response.ErrorListener {
	final GuideCertificationInfoActivity activity;

	InfoUpdateErrorListener(final GuideCertificationInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		ToastUtils.showToast(activity, "修改失败");
		activity.loadingView.setVisibility(View.GONE);
		activity.contentView.setVisibility(View.VISIBLE);
	}
}
