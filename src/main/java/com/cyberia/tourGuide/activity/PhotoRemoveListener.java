/*
 * Handles clicks on sub-views inside spot list items: a click on the close view removes the item
 * at that position from the spot adapter, and clicks on any other sub-view do nothing.
 */
package com.cyberia.tourGuide.activity;

import android.view.View;

import com.kuloud.android.widget.recyclerview.ItemClickSupport;
import com.cyberia.tourGuide.R;

class PhotoRemoveListener implements ItemClickSupport.OnItemSubViewClickListener {
    final AddRouteActivity3 activity;

    PhotoRemoveListener(final AddRouteActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View v, int position) {
        switch (v.getId()) {
            case R.id.close:
                activity.spotAdapter.removeDataItem(position);
                break;
            default:
                break;
        }

    }

}
