/*
 * Opens the full-screen photo preview when a gallery cell is tapped. It rebuilds an Image list
 * from the adapter's items, keeping only entries that carry an image, and passes that list to
 * GuidePhotoPreviewActivity with the index the preview should start at.
 */
package com.cyberia.tourGuide.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.kuloud.android.widget.recyclerview.ItemClickSupport;
import com.cyberia.tourGuide.model.CompoundImage;
import com.cyberia.tourGuide.model.Image;

import java.util.ArrayList;
import java.util.List;

class ImageGalleryItemClickListener implements ItemClickSupport.OnItemClickListener {
    final ImageGalleryActivityGuide guide;

    ImageGalleryItemClickListener(ImageGalleryActivityGuide guide) {
        this.guide = guide;
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position, long id) {
        List<CompoundImage.TextImage> list = guide.adapter.getDataItems();
        List<Image> data = new ArrayList<Image>();
        // index counts every adapter entry, including the ones that are skipped, so it stays
        // aligned with the RecyclerView position.
        int index = 0;
        int startIndex = 0;
        for (CompoundImage.TextImage textImage : list) {
            // The position check comes before the null checks, so the tapped entry is matched even
            // when it has no image. Example: items [img, null, no-image, img] with position 3 give
            // startIndex 1, because one image was added before it.
            if (index++ == position) {
                startIndex = data.size();
            }
            if (textImage == null) {
                continue;
            }
            if (textImage.image == null) {
                continue;
            }
            // Each kept entry becomes an Image whose large and small URL strings are parsed into
            // Uris.
            Image image = new Image();
            image.infoTime = textImage.createTime;
            image.imagePath = Uri.parse(textImage.image.largeImage);
            image.thumbnailPath = Uri.parse(textImage.image.smallImage);
            data.add(image);
        }
        Intent intent = new Intent(guide.getApplicationContext(), GuidePhotoPreviewActivity.class);
        intent.putExtra("extra_image_data", (ArrayList<Image>)data);
        // startIndex is the tapped position mapped from the adapter's list into data.
        intent.putExtra("extra_image_preview_start_index", startIndex);
        guide.startActivity(intent);

    }
}
