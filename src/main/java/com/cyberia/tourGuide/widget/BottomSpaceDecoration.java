/*
 * Gives RecyclerView items a bottom offset of the given spacing in pixels, leaving the other sides
 * of outRect untouched.
 */
package com.cyberia.tourGuide.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BottomSpaceDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public BottomSpaceDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        if (parent.getChildPosition(view) < parent.getAdapter().getItemCount()) {
            outRect.bottom = spacing;
        }
    }
}
