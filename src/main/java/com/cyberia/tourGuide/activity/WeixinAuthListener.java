/*
 * Handles WeChat authorization for the login activity: a completion requests the WeChat profile
 * for WeixinUserInfoListener, while an error or a cancel only hides the loading dialog, with no
 * toast.
 */
package com.cyberia.tourGuide.activity;

import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;

class WeixinAuthListener implements SocializeListeners.UMAuthListener {
  final GuideLoginActivity activity;

  WeixinAuthListener(GuideLoginActivity activity) {
    this.activity = activity;
  }

  @Override public void onStart(final SHARE_MEDIA platform) {
  }

  @Override public void onError(final SocializeException e, final SHARE_MEDIA platform) {
    activity.hideLoadingDialog();
  }

  @Override public void onComplete(Bundle value, final SHARE_MEDIA platform) {
    // The bundle is not checked, so any completion leads to a profile request.
    activity.socialService.getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new WeixinUserInfoListener(this));
  }

  @Override public void onCancel(final SHARE_MEDIA platform) {
    activity.hideLoadingDialog();
  }
}
