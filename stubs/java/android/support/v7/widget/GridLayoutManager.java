// Stand-in for the support library's GridLayoutManager: fills rows of spanCount equal columns, each row as tall as its tallest item.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public class GridLayoutManager extends LinearLayoutManager {
    private final int mSpanCount;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        // A span count below one becomes one here. The library's GridLayoutManager throws
        // IllegalArgumentException for it.
        mSpanCount = Math.max(1, spanCount);
    }

    @Override
    int[] arrange(RecyclerView.Recycler recycler, int count, int cross, int crossMode, boolean place) {
        RecyclerView rv = mRecyclerView;
        // Integer division drops the leftover pixels: with 100 px and 3 spans, each column is 33
        // px and 1 px stays empty. The library spreads such leftovers over the columns. Every item
        // takes exactly one column.
        int cell = cross / mSpanCount;
        int cellSpec = View.MeasureSpec.makeMeasureSpec(cell,
                crossMode == View.MeasureSpec.UNSPECIFIED ? View.MeasureSpec.UNSPECIFIED : View.MeasureSpec.EXACTLY);
        int freeSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int rowTop = 0;
        int rowHeight = 0;
        int widest = 0;
        for (int i = 0; i < count; i++) {
            int column = i % mSpanCount;
            if (column == 0) {
                rowTop += rowHeight;
                rowHeight = 0;
            }
            View child = recycler.getViewForPosition(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            Rect in = rv.getItemDecorInsets(child);
            int hUsed = in.left + in.right + lp.leftMargin + lp.rightMargin;
            int vUsed = in.top + in.bottom + lp.topMargin + lp.bottomMargin;
            child.measure(ViewGroup.getChildMeasureSpec(cellSpec, hUsed, lp.width),
                    ViewGroup.getChildMeasureSpec(freeSpec, vUsed, lp.height));
            if (place) {
                int left = rv.getPaddingLeft() + column * cell + in.left + lp.leftMargin;
                int top = rv.getPaddingTop() + rowTop + in.top + lp.topMargin;
                rv.attachAndLayout(child, left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            }
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + vUsed);
            widest = Math.max(widest, child.getMeasuredWidth() + hUsed);
        }
        int width = crossMode == View.MeasureSpec.UNSPECIFIED ? widest * Math.min(mSpanCount, count) : cross;
        return new int[] {width + rv.getPaddingLeft() + rv.getPaddingRight(),
                rowTop + rowHeight + rv.getPaddingTop() + rv.getPaddingBottom()};
    }
}
