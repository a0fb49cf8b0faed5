/*
 * Handles taps in the route editor's image grid. A badge tap deletes the image at that position
 * from both the adapter list and selectedImages. A tap on the last cell opens the photo-source
 * popup while fewer than MAX_SPOTS images are selected. Other image taps open the preview at the
 * tapped index.
 */
package com.cyberia.tourGuide.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.kuloud.android.widget.recyclerview.ItemClickSupport;
import com.cyberia.tourGuide.adapter.ImageGridAdapter;
import com.cyberia.tourGuide.widget.BadgeView;

class GuideEditItemClickListener implements ItemClickSupport.OnItemSubViewClickListener {
	final GuideEditRouteActivity activity;
	final ImageGridAdapter adapter;

	GuideEditItemClickListener(final GuideEditRouteActivity activity, final ImageGridAdapter adapter) {
		this.activity = activity;
		this.adapter = adapter;
	}

	@Override
	public void onItemClick(View view, int position) {
		if (view instanceof BadgeView) {
			if (null != adapter.getImages() && adapter.getImages().size() > position) {
				adapter.getImages().remove(position);
				activity.selectedImages.remove(position);
				adapter.notifyItemRemoved(position);
				adapter.notifyDataSetChanged();
			}
		} else if (view instanceof ImageView) {
			// If the adapter reports four items, only position 3 opens the popup; once
			// selectedImages reaches MAX_SPOTS, even that cell opens the preview instead.
			if (activity.selectedImages.size() < GuideEditRouteActivity.MAX_SPOTS
					&& position == adapter.getItemCount() - 1) {
				activity.popupWindow.showAtLocation(activity.rootContainer, Gravity.BOTTOM, 0, 0);
			} else {
				Intent intent = new Intent(activity.activity, GuidePhotoPreviewActivity.class);
				intent.putParcelableArrayListExtra("extra_image_data", activity.selectedImages);
				intent.putExtra("extra_image_preview_start_index", position);
				activity.startActivity(intent);
			}
		}
	}
}
