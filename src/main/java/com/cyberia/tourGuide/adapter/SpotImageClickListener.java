package com.cyberia.tourGuide.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.kuloud.android.widget.recyclerview.ItemClickSupport;
import com.cyberia.tourGuide.activity.GuidePhotoPreviewActivity;
import com.cyberia.tourGuide.model.Image;
import com.cyberia.tourGuide.model.Spot;
import com.cyberia.tourGuide.widget.BadgeView;

import java.util.ArrayList;

/**
 * Handles taps inside one spot card's image grid. Tapping the badge removes an image. Tapping the
 * add slot opens the popup, and tapping a real image opens the photo preview.
 */
class SpotImageClickListener implements ItemClickSupport.OnItemSubViewClickListener {
    final AddSpotsAdapter adapter;
    final ImageGridAdapter imageAdapter;
    final Spot spot;
    final AddSpotsAdapter.SpotViewHolder holder;
    /**
     * The position captured at bind time; rebinding creates a new listener with the current value.
     */
    final int position;

    SpotImageClickListener(AddSpotsAdapter adapter, ImageGridAdapter imageAdapter, Spot spot, AddSpotsAdapter.SpotViewHolder holder, int position) {
        this.adapter = adapter;
        this.imageAdapter = imageAdapter;
        this.spot = spot;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onItemClick(View view, int i) {
        if (view instanceof BadgeView) {
            // The removal runs in both branches; a spot whose image came from spot.images also
            // clears that string.
            imageAdapter.removeImage(i);
            if (!TextUtils.isEmpty(spot.images)) {
                spot.images = "";
            } else {
                spot.imageList.remove(i);
            }
        } else if (view instanceof ImageView) {
            // The add slot is the "dummy_id" image. The typed ticket, hours and intro are saved
            // into the Spot first because a later rebind fills the fields from the Spot and would
            // otherwise drop the edits.
            if (((Image) imageAdapter.getImages().get(i)).imageId == "dummy_id") {
                spot.ticket = holder.ticketEdit.getText().toString();
                spot.time = holder.hourEdit.getText().toString();
                spot.intro = holder.introEdit.getText().toString();
                // The position is stored as the popup's tag so code handling the popup can tell
                // which spot it belongs to.
                adapter.popupWindow.getContentView().setTag(this.position);
                adapter.popupWindow.showAtLocation(holder.itemView, Gravity.BOTTOM, 0, 0);
            } else {
                Intent intent = new Intent(view.getContext(), GuidePhotoPreviewActivity.class);
                // This cast requires imageList to be an ArrayList, which onBindViewHolder provides
                // when the list starts out null.
                intent.putParcelableArrayListExtra("extra_image_data", (ArrayList<Image>) spot.imageList);
                intent.putExtra("extra_image_preview_start_index", i);
                view.getContext().startActivity(intent);
            }
        }
    }
}
