/*
 * Chat sign-in callback that only logs: success and failure, with its code and message, are
 * written to the log, progress is ignored, and nothing in the login activity is changed.
 */
package com.cyberia.tourGuide.activity;

import com.cyberia.tourGuide.chat.helper.ChatCallback;
import com.cyberia.tourGuide.util.Logger;

class HxLoginCallback implements ChatCallback {
  final GuideLoginActivity activity;

  HxLoginCallback(GuideLoginActivity activity) {
    this.activity = activity;
  }

  @Override public void onSuccess() {
    Logger.info("login hx success");
  }

  @Override public void onProgress(final int progress, String status) {
    // nothing to do
  }

  @Override public void onError(final int code, final String message) {
    Logger.info("login hx onError %d msg %s", code, message);
  }
}
