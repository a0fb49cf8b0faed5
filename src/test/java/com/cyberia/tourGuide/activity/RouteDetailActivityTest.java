package com.cyberia.tourGuide.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.TestServer;
import com.cyberia.tourGuide.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class RouteDetailActivityTest {
    private static final String DETAIL = "{\"id\":11,\"title\":\"Old town walk\",\"price\":\"200\","
            + "\"activityType\":0,\"like\":7,\"guide_id\":101,\"image_list\":[]}";

    @Test
    public void opensWithItsCountAndLikes() throws Exception {
        final BackendServer server = TestServer.start(RuntimeEnvironment.getApplication());
        server.setAnswer("routes/detail", DETAIL);
        server.setAnswer("routes/like", "{}");
        // As a route row on the home tab opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RouteDetailActivity.class);
        intent.putExtra("extra_route_id", 11);
        intent.putExtra("extra_max_num", "4");
        RouteDetailActivity activity = Robolectric.buildActivity(RouteDetailActivity.class, intent)
                .setup().get();
        final TextView heart = (TextView) activity.findViewById(R.id.tv_heart);
        TestServer.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "7".equals(heart.getText().toString());
            }
        });
        assertEquals("11", server.requests("routes/detail").get(0).param("id"));

        heart.performClick();
        TestServer.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "8".equals(heart.getText().toString());
            }
        });
        assertEquals(1, server.requests("routes/like").size());
        assertEquals("11", server.requests("routes/like").get(0).param("route_id"));
    }
}
