/*
 * Rebuilds a row of small round dots on each initPoints call and recolors them when the selected
 * page changes. The selected index gets the highlight color and every other dot gets grey. setup
 * and setCurrentPoint are aliases of initPoints and changeSelectedPoint.
 */
package com.cyberia.tourGuide.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of dots under a banner; the dot of the page shown is highlighted.
 */
public class ScrollPoints extends LinearLayout {
    private static final int DOT_DP = 6;

    public ScrollPoints(Context context) {
        super(context);
    }

    public ScrollPoints(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Builds count dots and highlights the one at selected.
     */
    public void initPoints(Context context, int count, int selected) {
        // Clears the previous dots, so a new count replaces them instead of adding to them.
        removeAllViews();
        int size = (int) (DOT_DP * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(context);
            LayoutParams params = new LayoutParams(size, size);
            // Half a dot on each side leaves one dot width between neighbours; at density 3 a dot
            // is 18 px with 9 px margins.
            params.leftMargin = size / 2;
            params.rightMargin = size / 2;
            addView(dot, params);
        }
        changeSelectedPoint(selected);
    }

    public void setup(Context context, int count, int selected) {
        initPoints(context, count, selected);
    }

    public void setCurrentPoint(int index) {
        changeSelectedPoint(index);
    }

    /**
     * An index outside 0 to count - 1 highlights no dot. Each dot gets its own new drawable on
     * every call.
     */
    public void changeSelectedPoint(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(Color.parseColor(i == index ? "#2F80ED" : "#CCCCCC"));
            getChildAt(i).setBackgroundDrawable(dot);
        }
    }
}
