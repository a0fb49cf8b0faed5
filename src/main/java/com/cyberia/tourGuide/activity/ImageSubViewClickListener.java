/*
 * Handles taps on views inside the image grid of the add-image screen. Tapping a badge deletes
 * that image from both the adapter's image list and the activity's selectedImages. Tapping an
 * image either opens a full-screen preview or, on the last grid item, shows the photo source
 * popup. The same position is removed from both lists, so the code treats them as index-aligned.
 */
package com.cyberia.tourGuide.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.kuloud.android.widget.recyclerview.ItemClickSupport;
import com.cyberia.tourGuide.adapter.ImageGridAdapter;
import com.cyberia.tourGuide.widget.BadgeView;

class ImageSubViewClickListener implements ItemClickSupport.OnItemSubViewClickListener {
    final GuiderAddImgActivity activity;
    final ImageGridAdapter adapter;

    ImageSubViewClickListener(GuiderAddImgActivity activity, ImageGridAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(View v, int pos) {
        if (v instanceof BadgeView) {
            // 删除item
            if (adapter.getImages() != null && adapter.getImages().size() > pos) {
                // Reached only when pos lies inside the adapter's image list; positions past its
                // end are ignored.
                adapter.getImages().remove(pos);
                activity.selectedImages.remove(pos);
                // addPlaceholder is called after the removal, then notifyItemRemoved reports the
                // removed row and notifyDataSetChanged rebinds every row.
                adapter.addPlaceholder();
                adapter.notifyItemRemoved(pos);
                adapter.notifyDataSetChanged();
            }
        } else if (v instanceof ImageView) {
            /*
			 * 图片的listener
			 * 当前位置==数据最大长度-1说明引导为选择图片
			 */
            if (activity.selectedImages.size() >= activity.maxImageCount || pos != adapter.getItemCount() - 1) {
                // 已选择的图片数量达到设置的最大数量，或者选择的位置不在最大位置
                // 说明正在预览图片
                Intent intent = new Intent(activity.activity, GuidePhotoPreviewActivity.class);
                // Reached when the selection is full or the tap is not on the last item. For
                // example, with maxImageCount 9, 3 selected and 4 items, positions 0 to 2 preview
                // and position 3 opens the popup; with 9 selected every position previews.
                intent.putParcelableArrayListExtra("extra_image_data", activity.selectedImages);
                intent.putExtra("extra_image_preview_start_index", pos);
                activity.startActivity(intent);
            } else {
                // 打开选图弹窗
                activity.popupWindow.showAtLocation(activity.rootView, Gravity.BOTTOM, 0, 0);
            }
        }
    }
}
