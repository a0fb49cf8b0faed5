package com.cyberia.tourGuide.util;

import android.content.Context;

/**
 * DisplayUtils' conversions under the names some screens use.
 */
public class ScreenUtils {

    public static int dpToPx(Context context, float dp) {
        return DisplayUtils.dpToPx(context, dp);
    }

    /**
     * Identical to dpToPx; both names return DisplayUtils' int pixel value.
     */
    public static int dpToPxInt(Context context, float dp) {
        return DisplayUtils.dpToPx(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return DisplayUtils.getScreenWidth(context);
    }

    /** The height of the system status bar in pixels, 0 when the system names none. */}
