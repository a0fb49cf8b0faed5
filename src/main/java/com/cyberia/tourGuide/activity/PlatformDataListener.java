/*
 * Relays a social platform's profile data to GuideLoginActivity.onOauthComplete, with the status
 * and the platform fixed at construction, so one class serves whichever platform the activity
 * queries.
 */
package com.cyberia.tourGuide.activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;

import java.util.Map;

class PlatformDataListener implements SocializeListeners.UMDataListener {
  final GuideLoginActivity activity;
  final SHARE_MEDIA media;

  PlatformDataListener(GuideLoginActivity activity, SHARE_MEDIA media) {
    this.activity = activity;
    this.media = media;
  }

  @Override public void onStart() {
    // nothing to do
  }

  @Override public void onComplete(int status, Map<String, Object> info) {
    activity.onOauthComplete(status, info, media);
  }
}
