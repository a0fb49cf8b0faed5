/*
 * Forwards sub-view clicks in the guide list to the fragment's handleItemClick, which uses only
 * the clicked view, not the position.
 */
package com.cyberia.tourGuide.fragment;

import android.view.View;

import com.kuloud.android.widget.recyclerview.ItemClickSupport;

class GuiderListItemClickListener implements ItemClickSupport.OnItemSubViewClickListener {
    final GuiderListFragment fragment;
    GuiderListItemClickListener(GuiderListFragment fragment) {
        this.fragment = fragment;
    }
    @Override public void onItemClick(View view, int position) {
        fragment.handleItemClick(view);
    }
}
