/*
 * Makes a LinearLayoutManager size its RecyclerView to its content. onMeasure measures every
 * adapter item through measureChild. It adds item sizes along the orientation and takes the cross
 * size from the first item, then applies the parent's spec only when that spec is EXACTLY.
 */
package com.cyberia.tourGuide.support;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class WrapContentLayoutManager extends LinearLayoutManager {

    /**
     * Reused buffer of width and height, both including margins. It is not reset between items, so
     * a skipped item leaves the previous values in place.
     */
    private int[] measuredSize = new int[2];

    public WrapContentLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state,
            int widthSpec, int heightSpec) {

        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int width = 0;
        int height = 0;

        // Example for a vertical list with rows 40, 50 and 60 high: height becomes 150, and width
        // is the first row's width. In a horizontal list, widths are summed and height comes from
        // the first item.
        for (int i = 0; i < getItemCount(); i++) {
            // Mode UNSPECIFIED leaves the child's height unconstrained unless its layout params
            // give a fixed size.
            int heightSpecFromySelf = View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED);
            measureChild(recycler, i, widthSpec, heightSpecFromySelf, measuredSize);
            if (getOrientation() == HORIZONTAL) {
                width += measuredSize[0];
                if (i == 0) {
                    height = measuredSize[1];
                }
            } else {
                height += measuredSize[1];
                if (i == 0) {
                    width = measuredSize[0];
                }
            }
        }
        // EXACTLY falls through after replacing the sum with the spec size. AT_MOST and
        // UNSPECIFIED keep the content sum without clamping it to widthSize.
        switch (widthMode) {
            case View.MeasureSpec.EXACTLY:
                width = widthSize;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }
        // Same rule for height: a vertical list of 150 with AT_MOST 100 still reports 150.
        switch (heightMode) {
            case View.MeasureSpec.EXACTLY:
                height = heightSize;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }
        setMeasuredDimension(width, height);
    }


    private void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec,
            int heightSpec, int[] dimensions) {

        // Only positions below the scrap list size are measured. Otherwise the array keeps its
        // previous values, and the caller adds them again.
        if (position < recycler.getScrapList().size()) {
            // The view is obtained and bound from the adapter, then recycled after measuring so it
            // goes back to the pool instead of staying detached.
            View view = recycler.getViewForPosition(position);
            if (view != null) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
                // Vertical padding is taken out of the height spec. The width spec is passed
                // through as the parent gave it.
                int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                        getPaddingTop() + getPaddingBottom(), params.height);
                view.measure(widthSpec, childHeightSpec);
                // Margins are included so the summed sizes match the space each item takes in
                // layout.
                dimensions[0] = view.getMeasuredWidth() + params.leftMargin + params.rightMargin;
                dimensions[1] = view.getMeasuredHeight() + params.bottomMargin + params.topMargin;
                recycler.recycleView(view);
            }
        }

    }

}
