/*
 * Finishes the photo preview activity when the clicked view is the action bar's left item. Clicks
 * from any other view id are ignored.
 */
package com.cyberia.tourGuide.activity;

import android.view.View;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.support.SafeClickListener;

class PreviewBackClickListener extends SafeClickListener {
    final GuidePhotoPreviewActivity activity;

    PreviewBackClickListener(GuidePhotoPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValidClick(View v) {
        switch (v.getId()) {
            case R.id.action_bar_left:
                activity.finish();
                break;
        }
    }
}
