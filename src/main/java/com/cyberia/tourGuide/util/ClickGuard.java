package com.cyberia.tourGuide.util;

/**
 * ClickUtils' double-tap check under another name.
 */
public class ClickGuard {

    /**
     * Shares ClickUtils' last-tap time, so a tap taken here also counts there.
     */
    public static boolean isFastClick() {
        return ClickUtils.isFastClick();
    }
}
