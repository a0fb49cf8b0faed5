package com.cyberia.tourGuide.support;

import android.content.Context;

/**
 * WrapContentLayoutManager under the name that its screen uses.
 */
public class WrapLinearLayoutManager extends WrapContentLayoutManager {

    public WrapLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
