/*
 * Opens the photo preview when a banner photo is tapped, after copying the guider's photo URLs
 * into the fragment's photos list.
 */
package com.cyberia.tourGuide.fragment;

import android.content.Intent;

import com.cyberia.tourGuide.activity.GuidePhotoPreviewActivity;
import com.cyberia.tourGuide.adapter.BannerPagerAdapter;
import com.cyberia.tourGuide.model.Image;

class GuiderPhotoClickListener implements BannerPagerAdapter.Callback<String> {
    final GuiderDetailFragment fragment;

    GuiderPhotoClickListener(GuiderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(String photoUrl) {
        if (photoUrl != null) {
            for ( int i = 0; i < fragment.guiderDetail.photos.size(); i++) {
                Image tempImg = new Image();
                tempImg.new_str_img_url = fragment.guiderDetail.photos.get(i);
                // Adds images only while the list is shorter than the photo count, so repeat taps
                // don't duplicate them: with 3 photos, the first tap adds 3 and a second tap adds
                // none.
                if (fragment.photos.size() <= fragment.guiderDetail.photos.size() - 1) {
                    fragment.photos.add(tempImg);
                }
            }
            Intent intent = new Intent(fragment.getActivity(), GuidePhotoPreviewActivity.class);
            intent.putParcelableArrayListExtra("extra_image_data", fragment.photos);
            // The preview always starts at the first photo.
            intent.putExtra("extra_image_preview_start_index", 0);
            fragment.startActivity(intent);
       }
    }

}
