/*
 * Forwards clicks on a sub-view of a photo list item to the photo select activity's
 * handleItemClick, passing the clicked view and its adapter position unchanged.
 */
package com.cyberia.tourGuide.activity;

import android.view.View;

import com.kuloud.android.widget.recyclerview.ItemClickSupport;

class PhotoItemClickListener2 implements ItemClickSupport.OnItemSubViewClickListener {

    final GuiderPhotoSelectActivity activity;

    PhotoItemClickListener2(GuiderPhotoSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View v, int position) {
        activity.handleItemClick(v, position);
    }
}
