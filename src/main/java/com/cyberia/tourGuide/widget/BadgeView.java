package com.cyberia.tourGuide.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A small badge laid over the top-right corner of a target view, in the target's FrameLayout
 * parent (the delete mark on an image cell).
 */
public class BadgeView extends View {
    private static final int SIZE_DP = 20;

    public BadgeView(Context context, View target) {
        // target must already have a parent, and the badge is added to that parent during
        // construction.
        super(context);
        // Example: at density 2.0 the badge is 40 px square.
        int size = (int) (SIZE_DP * context.getResources().getDisplayMetrics().density);
        ((ViewGroup) target.getParent()).addView(this,
                new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.RIGHT));
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
