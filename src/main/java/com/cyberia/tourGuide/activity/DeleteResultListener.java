/*
 * Socialize client listener that reports the result of a delete request as a toast on the login
 * activity: status 200 shows the delete-success string, and any other status shows the delete-fail
 * string.
 */
package com.cyberia.tourGuide.activity;

import com.umeng.socialize.controller.listener.SocializeListeners;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.util.ToastUtils;

class DeleteResultListener implements SocializeListeners.SocializeClientListener {
  final GuideLoginActivity activity;

  DeleteResultListener(GuideLoginActivity activity) {
    this.activity = activity;
  }

  @Override public void onStart() {
  }

  @Override public void onComplete(int status, com.umeng.socialize.bean.SocializeEntity entity) {
	if (status == 200) {
		ToastUtils.showToast(activity.activity, activity.getString(R.string.delete_success));
	} else {
		ToastUtils.showToast(activity.activity, activity.getString(R.string.delete_fail));
	}
  }
}
