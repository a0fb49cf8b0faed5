package com.cyberia.tourGuide.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.amap.api.maps.model.Marker;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.TestServer;
import com.cyberia.tourGuide.activity.DiscoverMyLocActivity;
import com.cyberia.tourGuide.backend.BackendServer;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.model.Spots;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
// In legacy graphics the text the stand-in answers for an icon decodes into a bitmap.
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class DiscoverMyLocFragmentTest {

    /** The user picks barbecues, then landmarks before the barbecue spot's icon came: the map marks both spots listed. */
    @Test
    public void aSpotWhoseIconASecondPickCancelledIsMarkedFromTheNextAnswer() throws Exception {
        final BackendServer server = TestServer.start(RuntimeEnvironment.getApplication());
        server.setAnswer("spots", "{\"list\":[]}");
        server.setAnswer("covers/201.jpg", "icon");
        server.setAnswer("covers/202.jpg", "icon");
        final int[] spotAnswers = {0};
        final int[] iconAnswers = {0};
        RequestManager.getInstance().getRequestQueue().addRequestFinishedListener(new RequestQueue.RequestFinishedListener<Object>() {
            @Override
            public void onRequestFinished(Request<Object> request) {
                if (request.getUrl().contains("/spots?")) {
                    spotAnswers[0]++;
                } else if (request.getUrl().contains("/covers/")) {
                    iconAnswers[0]++;
                }
            }
        });
        DiscoverMyLocActivity activity = Robolectric.buildActivity(DiscoverMyLocActivity.class).setup().get();
        final DiscoverMyLocFragment fragment = (DiscoverMyLocFragment) activity.getFragmentManager()
                .findFragmentById(R.id.fl_for_fragment);
        // The camera settles twice at the start (zoom, then the location fix): two searches, no spots.
        TestServer.waitUntil(() -> spotAnswers[0] == 2);

        server.setAnswer("spots", "{\"list\":[" + spot(server, 201, "栈桥") + "]}");
        activity.findViewById(R.id.map_bbq).performClick();
        // One message at a time, so the looper stops right after the answer listing 栈桥 is in and
        // its icon's answer, which comes later, is still to be delivered.
        long end = System.currentTimeMillis() + 10000;
        while (spotAnswers[0] == 2 && System.currentTimeMillis() < end) {
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                Thread.sleep(10);
            } else {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
        }
        // The icon is asked for; the looper stands still, so its answer waits.
        while (server.requests("covers/201.jpg").isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        assertEquals(0, iconAnswers[0]);
        assertEquals(1, server.requests("covers/201.jpg").size());

        server.setAnswer("spots", "{\"list\":[" + spot(server, 201, "栈桥") + "," + spot(server, 202, "天主教堂") + "]}");
        activity.findViewById(R.id.map_landmark).performClick();
        // Up to ten seconds for the two markers, then the map's spot markers are checked.
        end = System.currentTimeMillis() + 10000;
        while (fragment.spotMarkers.size() < 2 && System.currentTimeMillis() < end) {
            TestServer.idleFor(50);
        }

        List<String> marked = new ArrayList<String>();
        for (Marker marker : fragment.spotMarkers) {
            marked.add(((Spots) marker.getObject()).name);
        }
        Collections.sort(marked);
        assertEquals(Arrays.asList("天主教堂", "栈桥"), marked);
    }

    private static String spot(BackendServer server, int id, String name) {
        return "{\"id\":" + id + ",\"name\":\"" + name + "\",\"latitude\":36.06,\"longitude\":120.31,"
                + "\"cover\":\"" + server.baseUrl() + "covers/" + id + ".jpg\"}";
    }
}
