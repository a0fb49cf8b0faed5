/*
 * Drives the JavaScript bridge that the guide detail web page registers under the name "guide", by
 * calling its turn_app method with a JSON object of type and params as the page script would.
 * openGuidePage builds GuiderDetailForWebActivity for guide 101 and takes the registered interface
 * from the WebView's shadow. call then idles the main looper and returns the next started
 * activity, so each type's effect is checked on its own. The single test walks one type after
 * another on one page and reopens the page only after type 15 has finished it; tearDown logs out
 * the chat client the test logged in.
 */
package com.cyberia.tourGuide.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.TestServer;
import com.cyberia.tourGuide.activity.GuidePhotoPreviewActivity;
import com.cyberia.tourGuide.activity.GuiderDetailForWebActivity;
import com.cyberia.tourGuide.activity.GuiderRouteMapActivity;
import com.cyberia.tourGuide.activity.GuiderVouchersListActivity;
import com.cyberia.tourGuide.activity.PickCommunityRouteActivity;
import com.cyberia.tourGuide.activity.RouteDetailActivity;
import com.cyberia.tourGuide.activity.RouteListActivity;
import com.cyberia.tourGuide.backend.BackendServer;
import com.cyberia.tourGuide.chat.helper.ChatClient;
import com.cyberia.tourGuide.chat.ui.ChatActivity;
import com.cyberia.tourGuide.model.Image;
import com.cyberia.tourGuide.model.User;
import com.cyberia.tourGuide.util.UserStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** The page script's calls into the app, on the guide page that hosts them (types 8 and 9: its own test). */
@RunWith(RobolectricTestRunner.class)
public class GuideJavaScriptInterFaceTest {
    /**
     * Both are replaced together by openGuidePage; call reads started activities from page, so it
     * must be the activity the current bridge belongs to.
     */
    private Activity page;
    private GuideJavaScriptInterFace bridge;

    @After
    public void tearDown() {
        ChatClient.getInstance().logout(true, null);
    }

    private GuideJavaScriptInterFace openGuidePage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GuiderDetailForWebActivity.class)
                .putExtra("extra_guider_id", 101);
        page = Robolectric.buildActivity(GuiderDetailForWebActivity.class, intent).setup().get();
        WebView web = (WebView) page.findViewById(R.id.webview);
        // The cast relies on the page registering a GuideJavaScriptInterFace under that name.
        return (GuideJavaScriptInterFace) shadowOf(web).getJavascriptInterface("guide");
    }

    /** The page calls the bridge with this type and params; the screen it starts. */
    private Intent call(int type, String params) {
        // params is spliced in raw, so callers pass a complete JSON value such as an object.
        bridge.turn_app("{\"type\":" + type + ",\"params\":" + params + "}");
        // Idling runs any work the bridge posted to the main looper before the started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // Null when the type started no activity, as with a dialog, a toast or finishing the page.
        return shadowOf(page).getNextStartedActivity();
    }

    private static void opens(Class<?> screen, Intent started) {
        assertEquals(screen.getName(), started.getComponent().getClassName());
    }

    @Test
    public void eachActionOpensItsScreenWithTheExtrasItReads() throws Exception {
        final BackendServer server = TestServer.start(RuntimeEnvironment.getApplication());
        User user = new User();
        user.uid = 7;
        user.imUsername = "visitor7";
        UserStore.saveUser(RuntimeEnvironment.getApplication(), user);
        // The chat type needs a stored user with an IM name and a logged-in chat client.
        ChatClient.getInstance().login("visitor7", "secret", null);
        bridge = openGuidePage();

        // Type 1 opens chat with the peer's user id and nickname as extras.
        Intent chat = call(1, "{\"userId\":\"guide102\",\"im_there_avatar\":\"\",\"imNickname\":\"李导\"}");
        opens(ChatActivity.class, chat);
        assertEquals("guide102", chat.getStringExtra("im_username"));
        assertEquals("李导", chat.getStringExtra("im_nickname"));

        // guider_id arrives as a string and is passed on as an int extra.
        assertEquals(102, call(2, "{\"guider_id\":\"102\"}").getIntExtra("extra_guider_id", -1));

        Intent map = call(3, "{\"latitude\":36.0643,\"longitude\":120.3163}");
        opens(GuiderRouteMapActivity.class, map);
        // The latitude and longitude are packed into one LatLng extra.
        assertEquals(36.0643, ((LatLng) map.getParcelableExtra("location")).latitude, 1e-9);

        call(4, "{\"phone\":\"4000000000\"}");
        // Type 4 starts no activity; it shows a dialog whose text carries the phone number.
        assertEquals("客服电话 : 4000000000", ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(R.id.view_dialog_tv_content)).getText().toString());

        Intent route = call(7, "{\"id\":\"11\",\"title\":\"老城一日游\",\"price\":\"200\",\"maxnum\":\"6\"}");
        opens(RouteDetailActivity.class, route);
        assertEquals(11, route.getIntExtra("extra_route_id", -1));
        // The route id becomes an int extra while maxnum stays a string.
        assertEquals("6", route.getStringExtra("extra_max_num"));

        Intent photos = call(10, "{\"num\":1,\"photos\":[\"http://127.0.0.1/a.png\",\"http://127.0.0.1/b.png\"]}");
        opens(GuidePhotoPreviewActivity.class, photos);
        ArrayList<Image> images = photos.getParcelableArrayListExtra("extra_image_data");
        assertEquals(2, images.size());
        // num becomes the start index into the two-photo list.
        assertEquals(1, photos.getIntExtra("extra_image_preview_start_index", -1));

        Intent routes = call(12, "{\"type\":3,\"param\":\"海滨\"}");
        opens(RouteListActivity.class, routes);
        // The started RouteListActivity is built from that intent to check that the category id
        // reaches its request and the param its action bar title.
        RouteListActivity list = Robolectric.buildActivity(RouteListActivity.class, routes).setup().get();
        TestServer.waitForRequests(server, "routes/category", 1);
        assertEquals("3", server.requests("routes/category").get(0).param("category_id"));
        assertEquals("海滨", ((com.cyberia.tourGuide.widget.ActionBar) list.findViewById(R.id.action_bar))
                .getTitleView().getText().toString());

        Intent pick = call(13, "{\"id\":\"5\"}");
        opens(PickCommunityRouteActivity.class, pick);
        assertEquals("5", pick.getStringExtra("extra_id"));

        call(17, "{\"title\":\"啤酒节\",\"image_url\":\"\",\"url\":\"http://www.app-host.example/h5/beer\",\"content\":\"\"}");
        // Sharing starts no activity and is checked through the success toast.
        assertEquals(page.getString(R.string.share_success), ShadowToast.getTextOfLatestToast());

        opens(GuiderVouchersListActivity.class, call(18, "{}"));

        call(15, "{\"calendars\":[\"2026-12-20\",\"2026-12-27\"]}");
        // Type 15 hands the two calendar entries back as a result and finishes the page, so a new
        // page and bridge are needed for type 11.
        assertTrue(page.isFinishing());
        assertEquals(2, shadowOf(page).getResultIntent().getStringArrayListExtra("extra_date").size());

        bridge = openGuidePage();
        call(11, "{}");
        // Type 11 finishes the page as well.
        assertTrue(page.isFinishing());
    }
}
