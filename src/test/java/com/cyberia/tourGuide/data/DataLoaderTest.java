package com.cyberia.tourGuide.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.android.volley.VolleyError;
import com.cyberia.tourGuide.TestServer;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.backend.BackendServer;
import com.cyberia.tourGuide.model.RouteGuide;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataLoaderTest {

    private BackendServer server;
    private DataLoader<RouteGuide.RouteGuideList> loader;
    private final Screen screen = new Screen();

    /** Answers as the local-people list does, under onDataLoaded/onLoadError. */
    static class Screen implements DataCallbacks.DataListener<RouteGuide.RouteGuideList> {
        final List<String> names = new ArrayList<String>();
        int answers;
        int lastMode;
        RouteGuide.RouteGuideList lastPage;

        @Override
        public void onDataLoaded(RouteGuide.RouteGuideList page, int mode) {
            answers++;
            lastMode = mode;
            lastPage = page;
            if (page == null) {
                return;
            }
            if (mode == 2) {
                names.clear();
            }
            for (RouteGuide guide : page.list) {
                names.add(guide.name);
            }
        }

        @Override
        public void onLoadError(int mode, VolleyError error) {
            throw new AssertionError(error);
        }

        Callable<Boolean> answered(final int count) {
            return new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return answers >= count;
                }
            };
        }
    }

    private static String page(int offset, int total, String... names) {
        StringBuilder list = new StringBuilder();
        for (String name : names) {
            list.append(list.length() == 0 ? "" : ",").append("{\"name\":\"").append(name).append("\"}");
        }
        return "{\"list\":[" + list + "],\"pagination\":{\"offset\":" + offset + ",\"limit\":2,\"total\":" + total + "}}";
    }

    @Before
    public void setUp() {
        server = TestServer.start(RuntimeEnvironment.getApplication());
        loader = new DataLoader<RouteGuide.RouteGuideList>("LocalPeople", RouteGuide.RouteGuideList.class);
        loader.setUrl(ServerAPI.RouteUrls.buildRouteUrl("青岛"));
        loader.setPageSize(2);
        loader.setUseCache(false);
    }

    @Test
    public void loadMoreAppendsPagesAndStopsAfterTheLast() throws Exception {
        server.setAnswer("local_people", page(0, 3, "王导", "李导"));
        loader.load(screen, 1, false);
        TestServer.waitUntil(screen.answered(1));
        assertTrue(loader.getPager().hasMore());

        server.setAnswer("local_people", page(2, 3, "张导"));
        loader.load(screen, 1, false);
        TestServer.waitUntil(screen.answered(2));

        assertEquals("0", server.requests("local_people").get(0).param("offset"));
        assertEquals("2", server.requests("local_people").get(1).param("offset"));
        assertEquals("青岛", server.requests("local_people").get(1).param("city"));
        assertEquals(3, screen.names.size());
        assertFalse(loader.getPageInfo().hasMore());
        assertTrue(loader.getStatus().isSuccess());

        loader.load(screen, 1, false);
        TestServer.waitUntil(screen.answered(3));
        assertNull(screen.lastPage);
        assertEquals(2, server.requests("local_people").size());
    }

    @Test
    public void refreshReplacesTheListFromTheFirstPage() throws Exception {
        server.setAnswer("local_people", page(0, 2, "王导", "李导"));
        loader.load(screen, 1, false);
        TestServer.waitUntil(screen.answered(1));
        assertFalse(loader.getPaging().hasMore());

        server.setAnswer("local_people", page(0, 3, "赵导", "钱导"));
        loader.load(screen, 2, false);
        TestServer.waitUntil(screen.answered(2));

        assertEquals("0", server.requests("local_people").get(1).param("offset"));
        assertEquals(2, screen.lastMode);
        assertEquals("赵导", screen.names.get(0));
        assertEquals(2, screen.names.size());
        assertTrue(loader.getPaging().hasMore());
    }
}
