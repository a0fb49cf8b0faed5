/*
 * Handles taps in an image grid of AddRouteActivity2 that is not tied to a spot view. A badge tap
 * removes that image from the adapter, and also from selectedImages when startMode is 0. An image
 * tap on the last cell, while under the image limit, shows popupWindow. Any other image tap
 * previews selectedImages from the tapped position.
 */
package com.cyberia.tourGuide.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.kuloud.android.widget.recyclerview.ItemClickSupport;
import com.cyberia.tourGuide.adapter.ImageGridAdapter;
import com.cyberia.tourGuide.widget.BadgeView;

class EditRouteSubviewClickListener implements ItemClickSupport.OnItemSubViewClickListener {

    final AddRouteActivity2 activity;
    final ImageGridAdapter adapter;

    EditRouteSubviewClickListener(AddRouteActivity2 activity, ImageGridAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(View subView, int pos) {
        if (subView instanceof BadgeView) {
            if (adapter.getImages() != null && adapter.getImages().size() > pos) {
                adapter.getImages().remove(pos);
                // In any other startMode, selectedImages keeps the image, so afterwards it can
                // hold more entries than the adapter list.
                if (activity.startMode == 0) {
                    activity.selectedImages.remove(pos);
                }
                adapter.notifyItemRemoved(pos);
                adapter.addPlaceholder();
                adapter.notifyDataSetChanged();
            }
        } else if (subView instanceof ImageView) {
            // The limit is MAX_IMAGE_COUNT plus the number of spot views, the same test that the
            // per-spot listener uses.
            if (activity.selectedImages.size() < AddRouteActivity2.MAX_IMAGE_COUNT + activity.spotViews.size() && pos == adapter.getItemCount() - 1) {
                // Set to -1 instead of a spot index because this listener holds no spot view.
                activity.currentSpotIndex = -1;
                activity.popupWindow.showAtLocation(activity.rootContainer, Gravity.BOTTOM,
                        0, 0); //设置PopupWindow的显示位置
            } else {
                Intent it = new Intent(activity.activity, GuidePhotoPreviewActivity.class);
                it.putParcelableArrayListExtra("extra_image_data",
                        activity.selectedImages);
                it.putExtra("extra_image_preview_start_index", pos);
                activity.startActivity(it);
            }
        }
    }

}
