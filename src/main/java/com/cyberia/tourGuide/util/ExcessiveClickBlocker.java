package com.cyberia.tourGuide.util;

/**
 * ClickUtils' double-tap check under another name.
 */
public class ExcessiveClickBlocker {

    /**
     * Shares ClickUtils' last-tap time with every other caller.
     */
    public static boolean isExcessiveClick() {
        return ClickUtils.isFastClick();
    }
}
