/*
 * Spaces the route cards in PickedRouteListFragment: every row except the first gets topSpacing
 * pixels above it, so the first card sits flush with the top of the list.
 */
package com.cyberia.tourGuide.fragment;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.kuloud.android.widget.recyclerview.DividerItemDecoration;

class RouteItemDecoration extends DividerItemDecoration {

    final PickedRouteListFragment fragment;
    final int topSpacing;

    RouteItemDecoration(PickedRouteListFragment fragment, int spacing, int topSpacing) {
        super(spacing);
        this.fragment = fragment;
        this.topSpacing = topSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Row 0 keeps whatever top offset outRect already had. The super method is not called, so
        // the spacing given to the DividerItemDecoration constructor adds no offset here.
        int position = parent.getChildPosition(view);
        if (position != 0) {
            int topSpacing = this.topSpacing;
            outRect.top = topSpacing;
        }
    }
}
