/*
 * Click handler for the nickname editor that starts saving by calling the activity's submit method
 * whenever onValidClick is invoked.
 */
package com.cyberia.tourGuide.activity;

import android.view.View;

import com.cyberia.tourGuide.support.SafeClickListener;

class NickNameSaveClickListener extends SafeClickListener {
  final GuideNickNameEditActivity activity;

  NickNameSaveClickListener(GuideNickNameEditActivity activity) {
    super();
    this.activity = activity;
  }

  @Override public void onValidClick(View view) {
    activity.submit();
  }
}
