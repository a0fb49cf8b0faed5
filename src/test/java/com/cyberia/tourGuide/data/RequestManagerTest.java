package com.cyberia.tourGuide.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.TestServer;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.backend.BackendServer;
import com.cyberia.tourGuide.model.BaseResult;
import com.cyberia.tourGuide.model.CityDiscoverPop;
import com.cyberia.tourGuide.model.PlaceholderModel;
import com.cyberia.tourGuide.model.User;
import com.cyberia.tourGuide.model.Version;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.ServerSocket;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RequestManagerTest {

    private BackendServer server;

    /** Keeps what a request delivered. */
    static class Outcome<T> implements Response.Listener<T>, Response.ErrorListener {
        T response;
        VolleyError error;
        int deliveries;

        @Override
        public void onResponse(T response) {
            this.response = response;
            deliveries++;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            this.error = error;
            deliveries++;
        }

        Callable<Boolean> delivered() {
            return new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return deliveries > 0;
                }
            };
        }
    }

    @Before
    public void setUp() {
        server = TestServer.start(RuntimeEnvironment.getApplication());
    }

    @Test
    public void splashVersionCheckGetsTheParsedAnswer() throws Exception {
        Outcome<Version.VersionResult> outcome = new Outcome<Version.VersionResult>();
        RequestManager.getInstance().get(ServerAPI.ShareApi.versionUrl, Version.VersionResult.class,
                outcome, outcome, "Splash", false);

        TestServer.waitUntil(outcome.delivered());
        assertNull(outcome.error);
        assertEquals("1023", outcome.response.list.get(0).version);
        assertEquals("GET", server.requests("version").get(0).method);
    }

    @Test
    public void formAndJsonPostsCarryTheirBodies() throws Exception {
        Map<String, String> params = new HashMap<String, String>();
        params.put("register_id", "push-7");
        Outcome<BaseResult> form = new Outcome<BaseResult>();
        RequestManager.getInstance().requestWithParams(ServerAPI.Push.getRegisterUrl(), BaseResult.class,
                form, form, false, params, "Index");
        server.setAnswer("labels/save", "{}");
        Outcome<PlaceholderModel> json = new Outcome<PlaceholderModel>();
        RequestManager.getInstance().sendJsonRequest(Request.Method.POST, ServerAPI.ApiPaths.saveLabelsUrl,
                "{\"type\":2,\"labels\":[\"老城\"]}", PlaceholderModel.class, json, json, "Tags", true);

        TestServer.waitUntil(form.delivered());
        TestServer.waitUntil(json.delivered());
        BackendServer.Recorded register = server.requests("push/register").get(0);
        assertEquals("POST", register.method);
        assertEquals("push-7", register.param("register_id"));
        assertEquals("{\"type\":2,\"labels\":[\"老城\"]}", server.requests("labels/save").get(0).body);
        assertNull(json.error);
    }

    @Test
    public void serverErrorReachesTheListenerWithCodeAndMessage() throws Exception {
        server.setAnswer("user", 400, "{\"error_code\":20305,\"error_msg\":\"用户未登录\"}");
        Outcome<User> outcome = new Outcome<User>();
        RequestManager.getInstance().request(ServerAPI.User.getUserInfoUrl(), User.class, outcome, outcome,
                "Me", true);

        TestServer.waitUntil(outcome.delivered());
        assertTrue(outcome.error instanceof ResponseError);
        assertEquals(20305, ResponseError.codeOf(outcome.error));
        assertEquals("用户未登录", ResponseError.messageOf(outcome.error));
    }

    @Test
    public void networkFailureReachesTheListener() throws Exception {
        ServerSocket closed = new ServerSocket(0);
        String url = "http://127.0.0.1:" + closed.getLocalPort() + "/cities";
        closed.close();
        Outcome<CityDiscoverPop.CityList> outcome = new Outcome<CityDiscoverPop.CityList>();
        RequestManager.getInstance().request(Request.Method.GET, url, CityDiscoverPop.CityList.class, null,
                outcome, outcome, true, null, "Cities", false);

        TestServer.waitUntil(outcome.delivered());
        assertFalse(outcome.error instanceof ResponseError);
        assertEquals(-1, ResponseError.codeOf(outcome.error));
        assertNotNull(ResponseError.messageOf(outcome.error));
    }

    @Test
    public void cancelledTagDeliversNothing() throws Exception {
        Outcome<CityDiscoverPop.CityList> left = new Outcome<CityDiscoverPop.CityList>();
        Outcome<CityDiscoverPop.CityList> kept = new Outcome<CityDiscoverPop.CityList>();
        RequestManager.getInstance().addRequest(Request.Method.GET, ServerAPI.CityUrls.url,
                CityDiscoverPop.CityList.class, null, left, left, false, "LeftScreen", false);
        RequestManager.getInstance().addRequest(Request.Method.GET, ServerAPI.CityUrls.url,
                CityDiscoverPop.CityList.class, null, kept, kept, false, "OtherScreen", false);

        // both answers are on their way before the screen goes
        long end = System.currentTimeMillis() + 10000;
        while (server.requests("cities").size() < 2 && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        RequestManager.getInstance().cancelRequests("LeftScreen");

        TestServer.waitUntil(kept.delivered());
        TestServer.idleFor(300);
        assertEquals(3, kept.response.list.size());
        assertEquals(0, left.deliveries);
    }
}
