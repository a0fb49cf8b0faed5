// Stand-in for the support library's LinearLayoutManager: stacks every item in one column (vertical) or one row (horizontal).
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final int mOrientation;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    /** Items always run from the start: every caller passes false for reverseLayout. */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        // Any orientation value is stored as given. The library's LinearLayoutManager throws
        // IllegalArgumentException for anything other than HORIZONTAL or VERTICAL.
        mOrientation = orientation;
    }

    public int getOrientation() {
        return mOrientation;
    }

    @Override
    int orientation() {
        return mOrientation;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        RecyclerView rv = mRecyclerView;
        int cross = mOrientation == VERTICAL
                ? rv.getWidth() - rv.getPaddingLeft() - rv.getPaddingRight()
                : rv.getHeight() - rv.getPaddingTop() - rv.getPaddingBottom();
        // Every adapter item is measured and laid out, not only those that fit the visible area as
        // in the library, so all item views are created at once.
        int[] size = arrange(recycler, state.mItemCount, Math.max(0, cross), View.MeasureSpec.EXACTLY, true);
        rv.mContentLength = mOrientation == VERTICAL ? size[1] : size[0];
    }

    @Override
    int[] measureContent(int widthSpec, int heightSpec) {
        RecyclerView rv = mRecyclerView;
        int spec = mOrientation == VERTICAL ? widthSpec : heightSpec;
        int padding = mOrientation == VERTICAL
                ? rv.getPaddingLeft() + rv.getPaddingRight()
                : rv.getPaddingTop() + rv.getPaddingBottom();
        int cross = Math.max(0, View.MeasureSpec.getSize(spec) - padding);
        return arrange(rv.mRecycler, rv.mState.mItemCount, cross, View.MeasureSpec.getMode(spec), false);
    }

    /**
     * Measures items 0..count-1 against the cross size and, when place is set, lays them out.
     * Returns the width and height they take, padding included.
     */
    int[] arrange(RecyclerView.Recycler recycler, int count, int cross, int crossMode, boolean place) {
        RecyclerView rv = mRecyclerView;
        boolean vertical = mOrientation == VERTICAL;
        int crossSpec = View.MeasureSpec.makeMeasureSpec(cross, crossMode);
        int freeSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int main = 0;
        int crossMax = 0;
        for (int i = 0; i < count; i++) {
            View child = recycler.getViewForPosition(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            Rect in = rv.getItemDecorInsets(child);
            int hUsed = in.left + in.right + lp.leftMargin + lp.rightMargin;
            int vUsed = in.top + in.bottom + lp.topMargin + lp.bottomMargin;
            if (vertical) {
                child.measure(ViewGroup.getChildMeasureSpec(crossSpec, hUsed, lp.width),
                        ViewGroup.getChildMeasureSpec(freeSpec, vUsed, lp.height));
            } else {
                child.measure(ViewGroup.getChildMeasureSpec(freeSpec, hUsed, lp.width),
                        ViewGroup.getChildMeasureSpec(crossSpec, vUsed, lp.height));
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (place) {
                int left = rv.getPaddingLeft() + in.left + lp.leftMargin + (vertical ? 0 : main);
                int top = rv.getPaddingTop() + in.top + lp.topMargin + (vertical ? main : 0);
                rv.attachAndLayout(child, left, top, left + w, top + h);
            }
            main += vertical ? h + vUsed : w + hUsed;
            crossMax = Math.max(crossMax, vertical ? w + hUsed : h + vUsed);
        }
        int horizontalPadding = rv.getPaddingLeft() + rv.getPaddingRight();
        int verticalPadding = rv.getPaddingTop() + rv.getPaddingBottom();
        return vertical
                ? new int[] {crossMax + horizontalPadding, main + verticalPadding}
                : new int[] {main + horizontalPadding, crossMax + verticalPadding};
    }
}
