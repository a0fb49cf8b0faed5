/*
 * Handles taps in the route screen's image grid: a tap on a badge removes that image from the
 * adapter and from the route, a tap on the dummy_id tile opens the popup window at the bottom of
 * the root view, and a tap on any other image opens the photo preview.
 */
package com.cyberia.tourGuide.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.kuloud.android.widget.recyclerview.ItemClickSupport;
import com.cyberia.tourGuide.model.Image;
import com.cyberia.tourGuide.widget.BadgeView;

import java.util.ArrayList;

class ImageItemClickListener implements ItemClickSupport.OnItemSubViewClickListener {
    final AddRouteActivity3 activity;

    ImageItemClickListener(final AddRouteActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View v, int position) {
        if (v instanceof BadgeView) {
            activity.imageAdapter.removeItem(position);
            // Grid positions span the route's two lists in order, image_list then imageList: e.g.
            // with 3 entries in image_list, position 1 removes image_list[1] and position 4
            // removes imageList[4 - 3], that is imageList[1].
            if (position < activity.route.image_list.size())
                activity.route.image_list.remove(position);
            else {
                int newSize = activity.route.image_list.size();
                activity.route.imageList.remove(position - newSize);
            }
        } else if (v instanceof ImageView) {
            Image img = activity.imageAdapter.getItems().get(position);
            // The dummy_id tile comparison checks string content, not reference identity.
            if ("dummy_id".equals(img.imageId)) {
                activity.popupWindow.getContentView().setTag(-1);
                activity.popupWindow.showAtLocation(activity.mRootView,
                        Gravity.BOTTOM, 0, 0);
            } else {
                // zoom image
                Intent intent = new Intent(v.getContext(),
                        GuidePhotoPreviewActivity.class);
                // The preview receives the real images (the add tile left out), plus the index
                // that was tapped.
                intent.putParcelableArrayListExtra("extra_image_data", new ArrayList<Image>(activity.imageAdapter
                        .getItems().subList(0, activity.imageAdapter.getRealImageCount())));
                // Real images sit at the start of the adapter list, so a tapped real image's grid
                // position is also its index in the preview list.
                intent.putExtra("extra_image_preview_start_index", position);
                v.getContext().startActivity(intent);
            }
        }
    }

}
