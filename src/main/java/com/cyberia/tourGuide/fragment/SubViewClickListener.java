/*
 * Forwards clicks on sub-views of list items to GuiderHomeFragment's route detail handling.
 */
package com.cyberia.tourGuide.fragment;

import android.view.View;

import com.kuloud.android.widget.recyclerview.ItemClickSupport;

class SubViewClickListener implements ItemClickSupport.OnItemSubViewClickListener {
    final GuiderHomeFragment fragment;

    SubViewClickListener(GuiderHomeFragment guiderhomefragment) {
        fragment = guiderhomefragment;
    }

    @Override
    public void onItemClick(View view, int id) {
        // Position 0 is skipped, matching the one-row shift that openRouteDetail subtracts.
        if (id > 0) {
            GuiderHomeFragment.handleItemClick(fragment, view, id);
        }
    }
}
