/*
 * Forwards a tap on a hot-scenic grid cell to the city list activity. It reads the Scenic from the
 * tapped view's tag and skips the call when the activity is null or finishing, or when the tag is
 * null.
 */
package com.cyberia.tourGuide.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.kuloud.android.widget.recyclerview.ItemClickSupport;
import com.cyberia.tourGuide.model.Scenic;

class HotScenicClickListener implements ItemClickSupport.OnItemClickListener {
    final CityListAdapter owner;

    HotScenicClickListener(CityListAdapter adapter) {
        owner = adapter;
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position, long id) {
        if (owner.activity == null || owner.activity.isFinishing()) {
            return;
        }

        Scenic scenic = (Scenic) view.getTag();
        if (scenic != null) {
            owner.activity.onScenicSelected(scenic);
        }
    }
}
