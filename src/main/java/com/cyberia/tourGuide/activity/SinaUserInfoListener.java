/*
 * Receives the Sina Weibo profile requested by SinaAuthListener: with status 200 and a non-null
 * map it builds OAuth parameters tagged weibo from the keys and map and starts the app login, and
 * otherwise it toasts an error.
 */
package com.cyberia.tourGuide.activity;

import com.umeng.socialize.controller.listener.SocializeListeners;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.ToastUtils;

import java.util.Map;
import java.util.Set;

class SinaUserInfoListener implements SocializeListeners.UMDataListener {
  final SinaAuthListener listener;

  SinaUserInfoListener(SinaAuthListener listener) {
    this.listener = listener;
  }

  @Override public void onStart() {
    // nothing to do
  }

  @Override public void onComplete(final int status, final Map<String, Object> info) {
    if (status == 200 && info != null) {
        // 发送第三方信息验证
        StringBuilder sb = new StringBuilder();
        Set<String> keys = info.keySet();
        listener.activity.doLogin(listener.activity.buildOauthParams(keys, info, "weibo"));
        Logger.info("TestData", sb.toString());
    } else {
        ToastUtils.showToast(listener.activity.activity, listener.activity.getResources().getString(R.string.error_happen));
        // The dialog is hidden here only on failure; on success it stays up while doLogin runs.
        listener.activity.hideLoadingDialog();
    }
  }
}
