/*
 * Handles the result of loading image buckets for the multi-select photo picker: an empty result
 * is ignored, while a loaded list is flattened into one bucket of all images and handed to the
 * picker adapter, together with the images passed in the launching intent under extra_image_data.
 */
package com.cyberia.tourGuide.activity;

import com.cyberia.tourGuide.adapter.PhotoPickerAdapter;
import com.cyberia.tourGuide.loader.LoadCallback;
import com.cyberia.tourGuide.model.Image;
import com.cyberia.tourGuide.model.ImageBucket;

import java.util.ArrayList;
import java.util.List;

class ImageGroupCallback implements LoadCallback {
  final GuidePhotoMutilSelectActivity activity;

  ImageGroupCallback(GuidePhotoMutilSelectActivity activity) {
    this.activity = activity;
  }

  @Override public void onEmpty(Object result) {
    onGroupsEmpty((List<ImageBucket>) result);
  }

  @Override public void onLoaded(Object result) {
    mergeImageGroups((List<ImageBucket>) result);
  }

	public void onGroupsEmpty(List<ImageBucket> imageGroupList) {
		// do nothing
	}

	public void mergeImageGroups(List<ImageBucket> imageGroupList) {
		// merge to an image group
		List<Image> imageList = new ArrayList<>();
		for (int i = 0; i < imageGroupList.size(); i++) {
			imageList.addAll(imageGroupList.get(i).imageList);
		}
		ImageBucket group = new ImageBucket();
		group.imageList = imageList;
		// count mirrors the merged size; for example, buckets of 3 and 5 images give one group
		// holding 8 images with count 8.
		group.count = group.imageList.size();
		ArrayList<Image> recommendedImages = activity.getIntent().getParcelableArrayListExtra("extra_image_data");
		((PhotoPickerAdapter) activity.recyclerView.getAdapter()).updateSelection(group, recommendedImages);
	}
}
