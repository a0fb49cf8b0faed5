/*
 * Click handler for the nickname editor that, on a click passed to onValidClick, closes the screen
 * without saving and without setting a result.
 */
package com.cyberia.tourGuide.activity;

import android.view.View;

import com.cyberia.tourGuide.support.SafeClickListener;

class NickNameCancelClickListener extends SafeClickListener {
  final GuideNickNameEditActivity activity;

  NickNameCancelClickListener(GuideNickNameEditActivity activity) {
    super();
    this.activity = activity;
  }

  @Override public void onValidClick(View view) {
    activity.finish();
  }
}
