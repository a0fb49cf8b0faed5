/*
 * Toggles a photo's selection when its grid item is tapped, and returns at once in single-pick
 * mode. With pickCount 1 the selection goes back as a RESULT_OK Intent under extra_image_data and
 * the picker finishes, so no confirm tap is needed. With any other count the tap only toggles.
 */
package com.cyberia.tourGuide.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.kuloud.android.widget.recyclerview.ItemClickSupport;
import com.cyberia.tourGuide.model.Image;

import java.util.ArrayList;

class PhotoItemClickListener implements ItemClickSupport.OnItemClickListener {
    final GuidePhotoMutilSelectActivity activity;

    PhotoItemClickListener(GuidePhotoMutilSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position, long id) {
        // Toggling runs first so that the list from getSelectedImages reflects this tap.
        activity.photoAdapter.toggleSelected(view, position);
        if (activity.pickCount == 1) {
            ArrayList<Image> images = activity.photoAdapter.getSelectedImages();
            // 返回图片列表
            Intent data = new Intent();
            data.putParcelableArrayListExtra("extra_image_data", images);
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        }
    }
}
