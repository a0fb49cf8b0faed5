/*
 * A ViewGroup that flows its children left to right and wraps them onto new rows, used here for
 * tag labels. onMeasure measures each child unconstrained and counts rows with the same advance
 * rule onLayout uses. It sizes the view to the rows' total height, hiding the child at which the
 * row or item limit is crossed and stopping there. onLayout then places the children row by row,
 * gives each an id of baseId plus its index and attaches a click listener. addTags rebuilds the
 * children from a list of strings, skipping empty ones and reading at most m entries.
 */
package com.cyberia.tourGuide.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.util.DisplayUtils;
import com.cyberia.tourGuide.util.FontManager;

import java.util.List;

public class WordWrapNoPaddingView extends ViewGroup {
    private static final int PADDING_LEFT = 0;
    private static final int PADDING_TOP = 0;
    private static final int PADDING_RIGHT = 0;
    private static final int PADDING_BOTTOM = 0;
    /**
     * Pixel gap after each child and below each row.
     */
    private static final int ITEM_SPACING = 20;
    
    /**
     * Child i gets the id baseId + i in onLayout, e.g. 100, 101, 102.
     */
    public int baseId = 100;
    private int maxRows = 100;
    private int maxItems = 100;
    /**
     * Set the first time layout stops on the row limit and never reset, so later layout passes do
     * not stop at the limit.
     */
    private boolean overflowed = false;

    public WordWrapNoPaddingView(Context context) {
        super(context);
    }

    public WordWrapNoPaddingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WordWrapNoPaddingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int count = getChildCount();
        int width = right - left;
        int row = 1;
        int itemLeft = PADDING_LEFT;
        int itemTop = PADDING_TOP;

        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            child.setId(baseId + i);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            // itemLeft holds the current child's right edge plus one spacing; when that passes the
            // width, the child starts a new row at the left. With width 300 and children 120 wide,
            // the first ends at 140 and the second at 280; the third would reach 420, so it wraps
            // and ends at 140 on row 2.
            itemLeft += childWidth + ITEM_SPACING;
            if (itemLeft > width) {
                itemLeft = PADDING_LEFT + childWidth + ITEM_SPACING;
                row++;
            }

            // Vertical position comes from this child's own height: on row 2 a 40-high child has
            // its bottom at 2*(40+20)=120 and its top at 80, and it spans 0 to 120 horizontally.
            itemTop = row * (childHeight + ITEM_SPACING);
            child.layout(itemLeft - childWidth - ITEM_SPACING, itemTop - childHeight, itemLeft - ITEM_SPACING, itemTop);

            // A new listener is attached on every layout pass.
            child.setOnClickListener(new NoPaddingItemClickListener(this));

            // stop laying out once the row limit is exceeded
            if (row > maxRows && !overflowed) {
                overflowed = true;
                break;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The paddings are zero, so this is just the spec size; the spec mode is not consulted.
        int width = (PADDING_LEFT + PADDING_RIGHT) + MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        int height = 0;
        int row = 1;
        int itemLeft = PADDING_LEFT;

        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // measure(0, 0) passes an UNSPECIFIED spec, so each child takes its natural size
            // whatever the view's width.
            child.measure(0, 0);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            itemLeft += childWidth + ITEM_SPACING;
            if (itemLeft > width) {
                // As onLayout places it: the wrapped tag keeps its spacing.
                itemLeft = PADDING_LEFT + childWidth + ITEM_SPACING;
                row++;
            }

            // Height follows the last row counted; e.g. three rows of 40-high children give
            // 3*(40+20)=180.
            height = PADDING_TOP + PADDING_BOTTOM + row * (childHeight + ITEM_SPACING);

            // The child that opens a row beyond maxRows is hidden and measuring stops; children
            // after it keep their previous visibility.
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

    /**
     * Applies the app font after adding; addTags adds through this overload.
     */
    @Override
    public void addView(View child) {
        super.addView(child);
        FontManager.getInstance().applyFont(child);
    }

    /**
     * m caps how many list entries are read, empty ones included: with m 3 and tags "a", "", "b",
     * "c", only a and b are added. Existing children are removed first, and a null list leaves the
     * view empty.
     */
    public void addTags(List<String> tags, int m, Context context) {
        removeAllViews();
        if (tags != null) {
            for (int i = 0; i < tags.size() && i <= m-1; i++){
                if (TextUtils.isEmpty(tags.get(i))){
                    continue;
                }
                TextView textView = new TextView(context);

                textView.setText(tags.get(i));
                textView.setBackgroundResource(R.drawable.bg_item_search_tag_selector);
                textView.setTextColor(context.getResources().getColor(R.color.order_list_status_over_text));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.circle_ball_margin_left));
                textView.setGravity(17);
                textView.setPadding(DisplayUtils.dpToPx(context, 12.0F), DisplayUtils.dpToPx(context, 4.0F), DisplayUtils.dpToPx(context, 12.0F), DisplayUtils.dpToPx(context, 4.0F));
                // The font is applied here and again by addView.
                FontManager.getInstance().applyFont(textView);

                addView(textView);
            }
        }
    }

    /**
     * Same as addTags.
     */
    public void addChildTagView(List<String> tags, int m, Context context) {
        addTags(tags, m, context);
    }

    /**
     * Same as addTags.
     */
    public void setTags(List<String> tags, int m, Context context) {
        addTags(tags, m, context);
    }

    WordWrapNoPaddingViewListener listener;

    public void setOnIndexChangeListener(WordWrapNoPaddingViewListener listener){
       this.listener = listener;
    }

    public interface WordWrapNoPaddingViewListener{
        void onIndexChanged(int index);
    }

    public int getMaxRows() {
        return maxRows;
    }

    /**
     * Read by the next measure and layout pass; nothing here requests one.
     */
    public void setMaxRows(int maxRows) {
        this.maxRows = maxRows;
    }

    public int getMaxItems() {
        return maxItems;
    }

    /**
     * Read by the next measure pass.
     */
    public void setMaxItems(int maxItems) {
        this.maxItems = maxItems;
    }
}
