package com.cyberia.tourGuide.app;

import android.content.Context;

import com.cyberia.tourGuide.support.WrapContentLayoutManager;

/**
 * WrapContentLayoutManager under the name that its screen uses.
 */
public class AppLinearLayoutManager extends WrapContentLayoutManager {

    public AppLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        // All three arguments pass through unchanged.
        super(context, orientation, reverseLayout);
    }
}
