/*
 * Returns the photos selected in the adapter to the calling activity. They are placed in a result
 * Intent under extra_image_data with RESULT_OK, and then the picker finishes.
 */
package com.cyberia.tourGuide.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cyberia.tourGuide.model.Image;
import com.cyberia.tourGuide.support.SafeClickListener;

import java.util.ArrayList;

class PhotoConfirmClickListener extends SafeClickListener {
    final GuidePhotoMutilSelectActivity activity;

    PhotoConfirmClickListener(GuidePhotoMutilSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValidClick(View v) {
        ArrayList<Image> images = activity.photoAdapter.getSelectedImages();
        // 返回图片列表
        Intent data = new Intent();
        // The key matches the one the add-image screen uses to send its selection to the preview,
        // and putParcelableArrayListExtra needs Image to be Parcelable.
        data.putParcelableArrayListExtra("extra_image_data", images);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
