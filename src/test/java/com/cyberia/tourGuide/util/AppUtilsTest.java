package com.cyberia.tourGuide.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    @Test
    public void itIsTheFirstLaunchUntilTheIntroIsDone() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(AppUtils.firstLaunch(context));
        assertTrue(AppUtils.firstLaunch(context));

        AppUtils.setFirstLaunch(context);

        assertFalse(AppUtils.firstLaunch(context));
    }
}
