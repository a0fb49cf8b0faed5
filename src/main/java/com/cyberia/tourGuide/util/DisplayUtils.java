package com.cyberia.tourGuide.util;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

/**
 * Screen sizes and dp conversions. dpToPx, dipToPx and dp2px are one conversion; ScreenUtils and
 * ScreenUtil call into this class.
 */
public class DisplayUtils {

    /** dp to whole pixels, rounded to the nearest pixel. */
    public static int dpToPx(Context context, float dp) {
        // For example, 10 dp at density 1.5 is 15 px, and 3 dp is 4.5, rounded to 5.
        return Math.round(dipToPxSize(context, dp));
    }

    public static int dipToPx(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    /** dp to pixels, unrounded. */
    public static float dipToPxSize(Context context, float dp) {
        // For example, 16 dp at density 1.5 is 24 px, and at 2.75 it is 44 px.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /** A size already in pixels (as Resources.getDimension gives it) to whole pixels. */
    public static int convertSize(Context context, float px) {
        // Only rounds; multiplying by density again would scale the size twice.
        return Math.round(px);
    }

    public static int getDimenPx(Context context, int dimenResId) {
        // getDimensionPixelSize rounds, and gives at least 1 px for a size that is not zero.
        return context.getResources().getDimensionPixelSize(dimenResId);
    }

    public static int getDimensionPx(Context context, int dimenResId) {
        return getDimenPx(context, dimenResId);
    }

    public static Point getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The size in the current orientation, so width and height swap when the screen turns.
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    public static int getScreenWidth(Context context) {
        return getScreenSize(context).x;
    }

    public static int getScreenHeight(Context context) {
        return getScreenSize(context).y;
    }
}
