/*
 * Hands the context straight to DisplayUtils.getScreenSize and returns its Point unchanged, for
 * screens that call it under this class.
 */
package com.cyberia.tourGuide.util;

import android.content.Context;
import android.graphics.Point;

/**
 * DisplayUtils.getScreenSize under another class name.
 */
public class ScreenUtil {

    public static Point getScreenSize(Context context) {
        return DisplayUtils.getScreenSize(context);
    }
}
