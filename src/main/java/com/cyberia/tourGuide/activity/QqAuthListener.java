/*
 * Drives QQ sign-in for the login activity: success asks the activity to fetch the QQ profile,
 * ignoring the returned bundle, and cancel hides the loading dialog. Error code -105 starts one
 * more authorization handled by QqAuthRetryListener, while any other error toasts an auth failure
 * and hides the dialog.
 */
package com.cyberia.tourGuide.activity;

import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.util.ToastUtils;

class QqAuthListener implements SocializeListeners.UMAuthListener {
  final GuideLoginActivity activity;

  QqAuthListener(GuideLoginActivity activity) {
    this.activity = activity;
  }

  @Override public void onStart(final SHARE_MEDIA platform) {
  }

  @Override public void onError(final SocializeException e, final SHARE_MEDIA platform) {
	if (e.getErrorCode() == -105) {
		// The dialog shown here before the retry is hidden by QqAuthRetryListener when that retry
		// fails or is cancelled.
		activity.showLoadingDialog();
		if (!com.umeng.socialize.utils.OauthHelper.isAuthenticated(activity, SHARE_MEDIA.QQ)) {
			activity.socialService.doOauthVerify(activity, SHARE_MEDIA.QQ, new QqAuthRetryListener(this));
		}
	} else {
		ToastUtils.showToast(activity.activity, activity.getResources().getString(R.string.auth_fail));
		activity.hideLoadingDialog();
	}
  }

  @Override public void onComplete(Bundle value, final SHARE_MEDIA platform) {
    // The bundle is ignored; the activity asks the platform for the profile instead.
    activity.fetchPlatformInfo(SHARE_MEDIA.QQ);
  }

  @Override public void onCancel(final SHARE_MEDIA platform) {
    activity.hideLoadingDialog();
  }
}
