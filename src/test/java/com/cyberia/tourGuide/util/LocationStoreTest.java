package com.cyberia.tourGuide.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.cyberia.tourGuide.model.Location;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocationStoreTest {

    @Test
    public void beforeAnyFixTheStoreGivesAnEmptyInvalidLocationThenTheLastFix() {
        Context context = RuntimeEnvironment.getApplication();
        Location none = LocationStore.loadLocation(context);
        assertFalse(none.isValid());
        assertNull(none.city);

        Location fix = new Location(31.23, 121.47);
        fix.city = "上海";
        LocationStore.saveLocation(context, fix);

        Location last = LocationStore.loadLastKnownLocation(context);
        assertTrue(last.isValid());
        assertEquals(31.23, last.latitude, 1e-9);
        assertEquals("上海", last.city);
    }
}
