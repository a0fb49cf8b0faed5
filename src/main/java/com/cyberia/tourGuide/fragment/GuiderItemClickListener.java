/*
 * Routes sub-view clicks in the guider detail list by position: row 0 opens the comment list, and
 * every later row opens a route detail.
 */
package com.cyberia.tourGuide.fragment;

import android.view.View;

import com.kuloud.android.widget.recyclerview.ItemClickSupport;

class GuiderItemClickListener implements ItemClickSupport.OnItemSubViewClickListener {
    final GuiderDetailFragment fragment;

    GuiderItemClickListener(GuiderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View v, int position) {
        if (position == 0) {
            fragment.openCommentList(v);
        } else {
            fragment.openRouteDetail(v);
        }
    }

}
