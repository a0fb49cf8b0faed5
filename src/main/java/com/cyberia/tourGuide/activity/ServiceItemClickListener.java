/*
 * Dispatches item taps in SelectServiceActivity's list. Position 0 goes to onChoiceClick, and any
 * other position goes to onItemClick with the tapped view and position, so row 0 never reaches
 * onItemClick.
 */
package com.cyberia.tourGuide.activity;

import android.view.View;

import com.kuloud.android.widget.recyclerview.ItemClickSupport;

class ServiceItemClickListener implements ItemClickSupport.OnItemSubViewClickListener {
    final SelectServiceActivity activity;

    ServiceItemClickListener(SelectServiceActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (position == 0) {
            activity.onChoiceClick(view);
        } else {
            activity.onItemClick(view, position);
        }
    }
}
