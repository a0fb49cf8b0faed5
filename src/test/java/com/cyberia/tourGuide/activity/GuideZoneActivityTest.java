package com.cyberia.tourGuide.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class GuideZoneActivityTest {

    @Test
    public void theZoneShowsHowManyRoutesTheGuidePicked() throws Exception {
        TestServer.start(RuntimeEnvironment.getApplication());
        // The Me tab's guide row starts it with no extras for a guide (status 1).
        GuideZoneActivity activity = Robolectric.setupActivity(GuideZoneActivity.class);
        final TextView count = (TextView) activity.findViewById(R.id.tv_item_guide_zone_right);
        TestServer.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return count.getText().length() > 0;
            }
        });
        assertEquals("3条", count.getText().toString());
    }
}
