/*
 * Handles taps in the image grid of PostImagesActivityGuide, telling a tap on an existing image
 * apart from a tap on the last grid item. Rapid repeat taps are dropped through
 * ClickUtils.isFastClick.
 */
package com.cyberia.tourGuide.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.kuloud.android.widget.recyclerview.ItemClickSupport;
import com.cyberia.tourGuide.adapter.ImageGridAdapter;
import com.cyberia.tourGuide.util.ClickUtils;
import com.cyberia.tourGuide.util.DisplayUtils;

class PostImagesItemClickListener implements ItemClickSupport.OnItemClickListener {
    final PostImagesActivityGuide guide;

    PostImagesItemClickListener(PostImagesActivityGuide postImagesActivityGuide) {
        this.guide = postImagesActivityGuide;
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position, long id) {
        if (!ClickUtils.isFastClick()) {
            ImageGridAdapter adapter = (ImageGridAdapter) parent.getAdapter();
            // The preview opens when the list already holds 8 or more images, or when the tap is
            // not on the last adapter item. For example, with 3 images and 4 adapter items,
            // position 3 opens the photo popup and positions 0 to 2 open the preview at that
            // index.
            if (this.guide.imageList.size() >= 8 || position != adapter.getItemCount() - 1) {
                Intent intent = new Intent(this.guide.activity, GuidePhotoPreviewActivity.class);
                intent.putParcelableArrayListExtra("extra_image_data", this.guide.imageList);
                intent.putExtra("extra_image_preview_start_index", position);
                this.guide.startActivity(intent);
                return;
            }
            // The soft keyboard is hidden before the photo popup is shown at the bottom of
            // rootView; 80 is Gravity.BOTTOM.
            DisplayUtils.hideSoftInput(this.guide.context, this.guide.inputView);
            this.guide.photoPopup.showAtLocation(this.guide.rootView, 80, 0, 0);
        }
    }
}
