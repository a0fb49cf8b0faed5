package com.cyberia.tourGuide.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyberia.tourGuide.R;

/**
 * The main screen's bottom bar: tabs 0..3 are home, local people, messages and me. Tab 0 is
 * selected first; tapping a tab selects it and then tells the listener.
 */
public class BottomTab extends LinearLayout {
    OnTabSelectListener listener;
    private int selected;

    public BottomTab(Context context) {
        super(context);
        init(context);
    }

    public BottomTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.layout_bottom_tab, this, true);
        for (int i = 0; i < getChildCount(); i++) {
            // Each child is bound to its index, so layout_bottom_tab's children must be in tab
            // order.
            getChildAt(i).setOnClickListener(new BottomTabClickListener(this, i));
        }
        // Runs before any listener exists, so this first selection is never reported.
        select(0);
    }

    /**
     * Marks the tab at index as selected, without telling the listener.
     */
    public void select(int index) {
        selected = index;
        for (int i = 0; i < getChildCount(); i++) {
            // Every child of the layout must be a TextView, or this cast fails.
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(i == index);
            tab.setTextColor(getResources().getColor(i == index ? R.color.base_blue : R.color.black));
        }
    }

    public void selectTab(int index) {
        select(index);
    }

    /**
     * The listener hears of the tab shown now at once, so the first tab's content gets shown.
     */
    public void setOnTabListener(OnTabSelectListener listener) {
        this.listener = listener;
        // Reports the current tab at once, even though it has not changed.
        if (listener != null) {
            listener.onTabSelected(selected);
        }
    }

    public interface OnTabSelectListener {
        void onTabSelected(int position);
    }
}
