package com.cyberia.tourGuide.support;

import android.content.Context;

/**
 * WrapContentLayoutManager under the name that its screen uses.
 */
public class WrappingLayoutManager extends WrapContentLayoutManager {

    public WrappingLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
