// Stand-in for kuloud's DividerItemDecoration: spaces items apart and, when given a colour, draws a line under each item.
package com.kuloud.android.widget.recyclerview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int mHorizontalSpacing;
    private final int mVerticalSpacing;
    private final int mColorRes;
    private final int mInset;
    private Paint mPaint;

    /** A gap of that many pixels under each item. */
    public DividerItemDecoration(int spacing) {
        this(0, spacing);
    }

    /** Half the horizontal spacing on either side of each item and the vertical spacing under it, so neighbours sit the full spacing apart. */
    public DividerItemDecoration(int horizontalSpacing, int verticalSpacing) {
        mHorizontalSpacing = horizontalSpacing;
        mVerticalSpacing = verticalSpacing;
        mColorRes = 0;
        mInset = 0;
    }

    /** A line of the colour resource, height pixels high, under each item, inset from both sides. */
    public DividerItemDecoration(int colorRes, int height, int inset) {
        mHorizontalSpacing = 0;
        mVerticalSpacing = height;
        mColorRes = colorRes;
        mInset = inset;
    }

    /** The offsets are worked out from the parent for each item, so there is nothing to prepare. */
    public void initWithRecyclerView(RecyclerView recyclerView) {
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int half = mHorizontalSpacing / 2;
        outRect.set(half, 0, mHorizontalSpacing - half, mVerticalSpacing);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mColorRes == 0 || mVerticalSpacing <= 0) {
            return;
        }
        if (mPaint == null) {
            mPaint = new Paint();
            mPaint.setColor(parent.getResources().getColor(mColorRes));
        }
        int left = parent.getPaddingLeft() + mInset;
        int right = parent.getWidth() - parent.getPaddingRight() - mInset;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + lp.bottomMargin;
            c.drawRect(left, top, right, top + mVerticalSpacing, mPaint);
        }
    }
}
