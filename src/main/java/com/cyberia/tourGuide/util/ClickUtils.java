package com.cyberia.tourGuide.util;

import android.os.SystemClock;

/**
 * Refuses a tap that comes within CLICK_WINDOW_MS of the last one taken. ExcessiveClickBlocker and
 * ClickGuard are the same check under other names and share its clock.
 */
public class ClickUtils {
    static final long CLICK_WINDOW_MS = 500;
    private static long lastClickTime = -1;

    /**
     * True when this call comes too soon after the last one. Calls within the same millisecond
     * belong to one tap (a handler that checks again), and a clock that went back starts afresh.
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        long elapsed = now - lastClickTime;
        // With the 500 ms window, taps at 1000 and 1300 make the second fast. At 1000 and 1600
        // neither is. -1 lets the first tap through.
        boolean fast = lastClickTime >= 0 && elapsed > 0 && elapsed < CLICK_WINDOW_MS;
        // Only a tap that is let through moves the clock, so refused taps do not stretch the
        // window.
        if (!fast) {
            lastClickTime = now;
        }
        return fast;
    }

    public static boolean isFastDoubleClick() {
        return isFastClick();
    }
}
