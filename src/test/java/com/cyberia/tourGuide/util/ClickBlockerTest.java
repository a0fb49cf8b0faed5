package com.cyberia.tourGuide.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ClickBlockerTest {

    @Test
    public void secondTapWithinTheWindowIsRefused() {
        assertFalse(ClickUtils.isFastClick());
        ShadowSystemClock.advanceBy(Duration.ofMillis(100));
        assertTrue(ClickUtils.isFastClick());
        ShadowSystemClock.advanceBy(Duration.ofMillis(ClickUtils.CLICK_WINDOW_MS));
        assertFalse(ClickUtils.isFastClick());
    }

    @Test
    public void allBlockersShareOneWindow() {
        assertFalse(ExcessiveClickBlocker.isExcessiveClick());
        ShadowSystemClock.advanceBy(Duration.ofMillis(100));
        assertTrue(ClickGuard.isFastClick());
        assertTrue(ClickUtils.isFastDoubleClick());
        ShadowSystemClock.advanceBy(Duration.ofMillis(100));
        assertTrue(ExcessiveClickBlocker.isExcessiveClick());
    }
}
