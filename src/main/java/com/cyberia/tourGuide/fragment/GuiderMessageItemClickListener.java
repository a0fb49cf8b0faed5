/*
 * Forwards sub-view clicks in the message list to the fragment's static dispatchItemClick,
 * together with the fragment, the clicked view and its position.
 */
package com.cyberia.tourGuide.fragment;

import android.view.View;

import com.kuloud.android.widget.recyclerview.ItemClickSupport;

class GuiderMessageItemClickListener implements ItemClickSupport.OnItemSubViewClickListener {
    final GuiderMessageListFragment fragment;
    GuiderMessageItemClickListener(GuiderMessageListFragment fragment) {
        this.fragment = fragment;
    }
    @Override public void onItemClick(View view, int position) {
        GuiderMessageListFragment.dispatchItemClick(fragment, view, position);
    }
}
