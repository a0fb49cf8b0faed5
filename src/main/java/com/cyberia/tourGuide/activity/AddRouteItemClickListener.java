/*
 * Handles taps inside the add-route image grid. A tap on a badge deletes that image. A tap on the
 * last cell opens the photo-source popup while fewer than maxSpots images are chosen. Any other
 * image tap opens a full-screen preview. Deletion removes from the adapter's image list and from
 * the activity's selectedImages at the same index, so the two lists must stay aligned.
 */
package com.cyberia.tourGuide.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.kuloud.android.widget.recyclerview.ItemClickSupport;
import com.cyberia.tourGuide.adapter.ImageGridAdapter;
import com.cyberia.tourGuide.widget.BadgeView;

class AddRouteItemClickListener implements ItemClickSupport.OnItemSubViewClickListener {
	final AddRouteActivity activity;
	final ImageGridAdapter adapter;

	AddRouteItemClickListener(final AddRouteActivity activity, final ImageGridAdapter adapter) {
		this.activity = activity;
		this.adapter = adapter;
	}

	@Override
	public void onItemClick(View view, int position) {
		if (view instanceof BadgeView) {
			// The size check ignores any position beyond the adapter's image list, so nothing is
			// removed for such a tap.
			if (null != adapter.getImages() && adapter.getImages().size() > position) {
				adapter.getImages().remove(position);
				activity.selectedImages.remove(position);
				adapter.notifyItemRemoved(position);
				adapter.addPlaceholder();
				adapter.notifyDataSetChanged();
			}
		} else if (view instanceof ImageView) {
			if (activity.selectedImages.size() < AddRouteActivity.maxSpots && position == adapter.getItemCount() - 1) {
				activity.popupWindow.showAtLocation(activity.rootView, Gravity.BOTTOM, 0, 0);
			} else {
				Intent i = new Intent(activity.activity, GuidePhotoPreviewActivity.class);
				i.putParcelableArrayListExtra("extra_image_data", activity.selectedImages);
				i.putExtra("extra_image_preview_start_index", position);
				activity.startActivity(i);
			}
		}
	}
}
