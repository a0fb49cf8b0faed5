/*
 * Reserves room after every visible RecyclerView child and draws a drawable there as a divider:
 * below children in a vertical list, to their right in a horizontal one. getItemOffsets creates
 * the gap, and onDrawOver paints into it on top of the children. Any other orientation value draws
 * nothing and adds no offset.
 */
package com.cyberia.tourGuide.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerItemDecoration2 extends RecyclerView.ItemDecoration {
    private Drawable divider;
    private int orientation;

    public DividerItemDecoration2(Context context, int drawableId, int orientation) {
        // Loaded once and reused for every child, with its bounds reset before each draw.
        divider = context.getResources().getDrawable(drawableId);
        this.orientation = orientation;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent) {
        if (orientation == RecyclerView.VERTICAL) {
            // The divider spans the parent's width inside its left and right padding.
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            int childCount = parent.getChildCount();
            for (int i = 0; i <= childCount - 1; i++) {
                View view = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view
                        .getLayoutParams();
                // Starts just past the child's bottom margin. A child ending at 200 with margin 8
                // and a 2px drawable gets a divider from 208 to 210.
                int top = view.getBottom() + params.bottomMargin;
                int bottom = top + divider.getIntrinsicHeight();
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        } else if (orientation == RecyclerView.HORIZONTAL) {
            int top = parent.getPaddingTop();
            int childCount = parent.getChildCount();
            for (int i = 0; i <= childCount - 1; i++) {
                View view = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view
                        .getLayoutParams();
                // The strip's width is the drawable's intrinsic height, matching the right offset
                // in getItemOffsets. Its height runs from the parent's top padding down to this
                // child's bottom.
                int left = view.getRight() + params.rightMargin;
                int right = left + divider.getIntrinsicHeight();

                int bottom = view.getBottom();
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }

    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        if (orientation == RecyclerView.VERTICAL) {
            // Each orientation reserves the strip that onDrawOver draws: the intrinsic height
            // below a child of a vertical list, and to the right of one in a horizontal list.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else if (orientation == RecyclerView.HORIZONTAL) {
            outRect.set(0, 0, divider.getIntrinsicHeight(), 0);
        }
    }
}
