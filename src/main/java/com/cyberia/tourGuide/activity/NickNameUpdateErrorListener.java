/*
 * Volley error handler for the nickname update: it shows the modify-name error toast and then
 * passes the error to TourUtils; the editor is not closed and no result is set.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.VolleyError;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.util.ToastUtils;
import com.cyberia.tourGuide.util.TourUtils;

class NickNameUpdateErrorListener implements com.android.volley.Response.ErrorListener {
  final GuideNickNameEditActivity activity;

  NickNameUpdateErrorListener(GuideNickNameEditActivity activity) {
    this.activity = activity;
  }

  @Override public void onErrorResponse(VolleyError error) {
    ToastUtils.showToast(activity.context, activity.getResources().getString(R.string.modify_name_error));
		TourUtils.handleVolleyError(activity.activity, error);
  }
}
