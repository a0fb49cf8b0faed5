/*
 * Handles taps inside one spot's image grid on AddRouteActivity2, using the activity's shared
 * selectedImages list and popupWindow. A badge tap deletes the image at that position. An image
 * tap on the last cell, while under the image limit, shows the popup for this spot. Any other
 * image tap opens GuidePhotoPreviewActivity at the tapped position.
 */
package com.cyberia.tourGuide.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.kuloud.android.widget.recyclerview.ItemClickSupport;
import com.cyberia.tourGuide.adapter.ImageGridAdapter;
import com.cyberia.tourGuide.widget.BadgeView;

class AddRouteSubviewClickListener implements ItemClickSupport.OnItemSubViewClickListener {

    final AddRouteActivity2 activity;
    final ImageGridAdapter adapter;
    final View view;

    AddRouteSubviewClickListener(AddRouteActivity2 activity, ImageGridAdapter adapter, View view) {
        this.activity = activity;
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public void onItemClick(View subView, int pos) {
        // BadgeView is tested before ImageView, so a view that matches both takes the delete path.
        if (subView instanceof BadgeView) {
            if (adapter.getImages() != null && adapter.getImages().size() > pos) {
                adapter.getImages().remove(pos);
                // selectedImages is trimmed at the same index as the adapter list, so the two
                // lists must stay in the same order; the size check skips this step when
                // selectedImages is empty.
                if (activity.selectedImages.size() > 0) {
                    activity.selectedImages.remove(pos);
                }

                adapter.notifyItemRemoved(pos);
                adapter.addPlaceholder();
                adapter.notifyDataSetChanged();


            }
        } else if (subView instanceof ImageView) {
            // The cap grows with the spot count: with 3 spot views it is MAX_IMAGE_COUNT + 3.
            if (activity.selectedImages.size() < AddRouteActivity2.MAX_IMAGE_COUNT + activity.spotViews.size() && pos == adapter.getItemCount() - 1) {
                // indexOf returns -1 if this spot view has already been removed from spotViews.
                activity.currentSpotIndex = activity.spotViews.indexOf(view);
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
