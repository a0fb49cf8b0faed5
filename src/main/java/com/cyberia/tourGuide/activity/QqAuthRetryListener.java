/*
 * Handles the second QQ authorization started by QqAuthListener and reaches the login activity
 * through that listener: success fetches the QQ profile, while cancel or any error hides the
 * loading dialog.
 */
package com.cyberia.tourGuide.activity;

import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.util.ToastUtils;

class QqAuthRetryListener implements SocializeListeners.UMAuthListener {
  final QqAuthListener listener;

  QqAuthRetryListener(QqAuthListener listener) {
    this.listener = listener;
  }

  @Override public void onStart(final SHARE_MEDIA platform) {
  }

  @Override public void onError(final SocializeException e, final SHARE_MEDIA platform) {
    // Only a repeated -105 adds the server-busy toast; other error codes close the dialog with no
    // message.
    if (e.getErrorCode() == -105) {
        ToastUtils.showToast(listener.activity.activity, listener.activity.getResources().getString(R.string.server_busy));
    }
    listener.activity.hideLoadingDialog();
  }

  @Override public void onComplete(Bundle value, final SHARE_MEDIA platform) {
    listener.activity.fetchPlatformInfo(SHARE_MEDIA.QQ);
  }

  @Override public void onCancel(final SHARE_MEDIA platform) {
    listener.activity.hideLoadingDialog();
  }
}
