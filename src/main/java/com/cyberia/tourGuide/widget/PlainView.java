/*
 * Builds a fixed grid of four cells once, at construction: two horizontal rows stacked vertically,
 * each cell a FrameLayout holding its own inflated copy of the discover item layout. Callers fill
 * a cell through the getter for its position, counted left to right, then top to bottom.
 */
package com.cyberia.tourGuide.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.cyberia.tourGuide.R;

/**
 * Four discover cells in two rows of two. Each cell holds a point item (cover, title, text).
 */
public class PlainView extends LinearLayout {
    /**
     * Cells in reading order at index row * 2 + col, so row 1, column 0 is index 2, the third
     * item.
     */
    private final FrameLayout[] items = new FrameLayout[4];

    public PlainView(Context context) {
        super(context);
        init(context);
    }

    public PlainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(context);
        for (int row = 0; row < 2; row++) {
            LinearLayout rowView = new LinearLayout(context);
            rowView.setOrientation(HORIZONTAL);
            for (int col = 0; col < 2; col++) {
                FrameLayout item = new FrameLayout(context);
                // attachToRoot true puts the inflated item inside this cell, so the frame a getter
                // returns already holds it.
                inflater.inflate(R.layout.item_home_discover_plain, item, true);
                // Width 0 with weight 1 splits the row's width evenly between its two cells.
                rowView.addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                items[row * 2 + col] = item;
            }
            addView(rowView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public FrameLayout getFirstItem() {
        return items[0];
    }

    public FrameLayout getSecondItem() {
        return items[1];
    }

    public FrameLayout getThirdItem() {
        return items[2];
    }

    public FrameLayout getFourthItem() {
        return items[3];
    }
}
