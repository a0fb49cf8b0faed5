/*
 * Finishes the multi-select photo activity on a valid click, without calling setResult here.
 */
package com.cyberia.tourGuide.activity;

import android.view.View;

import com.cyberia.tourGuide.support.SafeClickListener;

class PhotoCancelClickListener extends SafeClickListener {
    final GuidePhotoMutilSelectActivity activity;

    PhotoCancelClickListener(GuidePhotoMutilSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValidClick(View v) {
        activity.finish();
    }
}
