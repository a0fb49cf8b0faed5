/*
 * Forwards sub-view clicks in the comment list to the activity's submit handler, but only for the
 * item at position 0. Clicks at any other position do nothing.
 */
package com.cyberia.tourGuide.activity;

import android.view.View;

import com.kuloud.android.widget.recyclerview.ItemClickSupport;

class CommentItemClickListener implements ItemClickSupport.OnItemSubViewClickListener {
    final RouteCommentActivity activity;

    CommentItemClickListener(final RouteCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(final View v, final int pos) {
        if (pos == 0) {
            this.activity.onSubmitClick(v);
        }

    }
}
