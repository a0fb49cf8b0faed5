/*
 * Socialize client listener that turns a delete result into a toast on the login activity: status
 * 200 gives the delete-success string, any other status the delete-fail string, and onStart does
 * nothing.
 */
package com.cyberia.tourGuide.activity;

import com.umeng.socialize.controller.listener.SocializeListeners;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.util.ToastUtils;

class DeleteResultListenerC implements SocializeListeners.SocializeClientListener {
  final GuideLoginActivity activity;

  DeleteResultListenerC(GuideLoginActivity activity) {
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
