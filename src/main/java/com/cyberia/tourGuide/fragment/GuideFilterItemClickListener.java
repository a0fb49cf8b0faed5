/*
 * Forwards each sub-view click in the filtered guide list to the owning fragment, passing the
 * clicked view but not its position.
 */
package com.cyberia.tourGuide.fragment;

import android.view.View;

import com.kuloud.android.widget.recyclerview.ItemClickSupport;

class GuideFilterItemClickListener implements ItemClickSupport.OnItemSubViewClickListener {
    final GuideFilterResultFragment fragment;

    GuideFilterItemClickListener(GuideFilterResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View v, int position) {
        fragment.onGuiderItemClicked(v);
    }

}
