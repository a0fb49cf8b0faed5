/*
 * Handles Sina Weibo authorization for the login activity: a result with a non-empty uid leads to
 * a profile request answered by SinaUserInfoListener. A missing uid, an error or a cancel shows a
 * toast and hides the loading dialog.
 */
package com.cyberia.tourGuide.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.util.ToastUtils;

class SinaAuthListener implements SocializeListeners.UMAuthListener {
  final GuideLoginActivity activity;

  SinaAuthListener(GuideLoginActivity activity) {
    this.activity = activity;
  }

  @Override public void onStart(final SHARE_MEDIA platform) {
  }

  @Override public void onError(final SocializeException e, final SHARE_MEDIA platform) {
    ToastUtils.showToast(activity.activity, "onError");
    activity.hideLoadingDialog();
  }

  @Override public void onComplete(Bundle value, final SHARE_MEDIA platform) {
    String uid = null;
    // The bundle may be null, and uid then stays null, so the check below takes the failure path;
    // an empty uid is treated the same way.
    if (value != null) {
        uid = value.getString("uid");
    }
    if (value != null && !TextUtils.isEmpty(uid)) {
        // uid不为空，获取用户信息
        activity.socialService.getPlatformInfo(activity, SHARE_MEDIA.SINA, new SinaUserInfoListener(this));
    } else {
        ToastUtils.showToast(activity.activity, activity.getString(R.string.auth_fail));
        activity.hideLoadingDialog();
    }
  }

  @Override public void onCancel(final SHARE_MEDIA platform) {
    ToastUtils.showToast(activity.activity, activity.getString(R.string.auth_error));
    activity.hideLoadingDialog();
  }
}
