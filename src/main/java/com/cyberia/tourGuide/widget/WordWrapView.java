/*
 * Flows children into wrapping rows as WordWrapNoPaddingView does, but onMeasure first gives each
 * child fixed inner padding (35 left, 15 right, 5 top and bottom), and rows start one spacing in
 * from the left. onMeasure counts rows with the same advance rule as onLayout and hides the child
 * at which the row or item limit is crossed. onLayout places the children, gives child i the id
 * baseId + i and attaches a click listener. The padding set in onMeasure replaces any padding a
 * caller gave a child.
 */
package com.cyberia.tourGuide.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.cyberia.tourGuide.util.FontManager;

public class WordWrapView extends ViewGroup {
    private static final int PADDING_TOP = 5;
    private static final int PADDING_LEFT = 35;
    private static final int PADDING_RIGHT = 15;
    private static final int ITEM_SPACING = 15;
    private static final int MARGIN_SPACING = 15;

    public int baseId = 100;
    private int maxRows = 100;
    private int maxItems = 100;
    private boolean overflowed = false;

    public WordWrapView(Context context) {
        super(context);
    }

    public WordWrapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WordWrapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int count = getChildCount();
        int width = right - left;
        int row = 1;
        int itemLeft = ITEM_SPACING;
        int itemTop = ITEM_SPACING;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            child.setId(baseId + i);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            itemLeft += childWidth + ITEM_SPACING;
            if (itemLeft > width) {
                itemLeft = ITEM_SPACING + childWidth +  ITEM_SPACING;
                row++;
            }
            itemTop = row * (childHeight + ITEM_SPACING);
            // With children 100 wide and 30 high, the first child spans 15 to 115 horizontally;
            // row 1 spans 15 to 45 vertically and row 2 spans 60 to 90.
            child.layout(itemLeft - childWidth -  ITEM_SPACING, itemTop - childHeight, itemLeft - ITEM_SPACING, itemTop);

            child.setOnClickListener(new WordWrapItemClickListener(this));

            // stop laying out once the row limit is exceeded
            if (row > maxRows && !overflowed) {
                // overflowed stays true once set, so only the first layout that crosses the limit
                // stops early.
                overflowed = true;
                break;
            }
        }
    }

    /**
     * Applies the app font to each child added through this overload.
     */
    @Override
    public void addView(View child) {
        super.addView(child);
        FontManager.getInstance().applyFont(child);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The reported width is the spec size less 30 (right padding plus one spacing), e.g. 400
        // becomes 370, and wrapping here is tested against it.
        int width = MeasureSpec.getSize(widthMeasureSpec) - PADDING_RIGHT - ITEM_SPACING;
        int count = getChildCount();
        int height = 0;
        int row = 1;
        // Rows are counted as onLayout places them: each starts one spacing in.
        int itemLeft = ITEM_SPACING;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // Overwrites any padding on the child on each pass, so its measured width is its
            // content width plus 50.
            child.setPadding(PADDING_LEFT, PADDING_TOP, PADDING_RIGHT, PADDING_TOP);
            child.measure(0, 0);

            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            // With width 370 and children 100 wide, the ends run 130, 245 and 360; then 475 passes
            // 370, so the fourth child starts row 2 and ends at 130.
            itemLeft += childWidth + ITEM_SPACING;
            if (itemLeft > width) {
                itemLeft = ITEM_SPACING + childWidth + ITEM_SPACING;
                row++;
            }

            // Height is rows*(childHeight+15), e.g. two rows of 30-high children give 90.
            height = row * (childHeight + ITEM_SPACING);

            // As in onLayout, the child that opens a row past maxRows is hidden and measuring
            // stops there.
            if (row > maxRows) {
                child.setVisibility(GONE);
                break;
            } else {
                child.setVisibility(VISIBLE);
            }

            // i is zero-based, so with maxItems 100 the first hidden child is at index 101.
            if (i > maxItems) {
                child.setVisibility(GONE);
                break;
            } else {
                child.setVisibility(VISIBLE);
            }
        }

        setMeasuredDimension(width, height);
    }

    WordWrapViewListener listener;

    public void setOnIndexChangeListener(WordWrapViewListener listener){
       this.listener = listener;
    }

    public interface WordWrapViewListener{
        void onIndexChanged(int index);
    }

    public int getMaxRows() {
        return maxRows;
    }

    /**
     * Takes effect on the next measure pass.
     */
    public void setMaxRows(int maxRows) {
        this.maxRows = maxRows;
    }

    public int getMaxItems() {
        return maxItems;
    }

    public void setMaxItems(int maxItems) {
        this.maxItems = maxItems;
    }
}
