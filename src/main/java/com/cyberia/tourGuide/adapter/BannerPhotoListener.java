/*
 * Opens the photo preview screen when a banner item is selected. It passes the adapter's imageList
 * as "extra_image_data" and always starts at index 0, ignoring which item was chosen.
 */
package com.cyberia.tourGuide.adapter;

import android.content.Intent;

import com.cyberia.tourGuide.activity.GuidePhotoPreviewActivity;

class BannerPhotoListener implements
        BannerPagerAdapter.Callback<String> {
    final GuiderDetailAdapter2 adapter;

    BannerPhotoListener(GuiderDetailAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemSelected(String item) {
        Intent intent = new Intent(adapter.activity,
                GuidePhotoPreviewActivity.class);
        intent.putParcelableArrayListExtra("extra_image_data",
                adapter.imageList);
        intent.putExtra("extra_image_preview_start_index", 0);
        adapter.activity.startActivity(intent);
    }
}
