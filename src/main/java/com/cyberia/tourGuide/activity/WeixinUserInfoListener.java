/*
 * Receives the WeChat profile: with status 200 and a non-null map it builds OAuth parameters
 * tagged weixin from the keys and map and calls doLogin, and on any other outcome it only hides
 * the loading dialog, without a toast.
 */
package com.cyberia.tourGuide.activity;

import com.umeng.socialize.controller.listener.SocializeListeners;

import java.util.Map;
import java.util.Set;

class WeixinUserInfoListener implements SocializeListeners.UMDataListener {
  final WeixinAuthListener listener;

  WeixinUserInfoListener(WeixinAuthListener listener) {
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
        listener.activity.doLogin(listener.activity.buildOauthParams(keys, info, "weixin"));
    } else {
        listener.activity.hideLoadingDialog();
    }
  }
}
