/*
 * Drives the route editor in Robolectric against a test backend started by each test. The tests
 * fill fields, click views, build the screens the editor starts from the intents it sent and feed
 * their results back. They then check what the server received, what the editor shows or which
 * toast appeared. The helpers share one pattern: startedForResult takes the intent of a screen
 * opened for a result, and that screen's result goes back through receiveResult. settle then runs
 * the main looper so the editor's lists lay out before rows are read.
 */
package com.cyberia.tourGuide.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.TestServer;
import com.cyberia.tourGuide.backend.BackendServer;
import com.cyberia.tourGuide.model.Image;
import com.cyberia.tourGuide.widget.PullToRefreshRecyclerView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class AddRouteActivity3Test {

    /**
     * System properties outlive a test in the same JVM, so the two set by
     * aNewMapPointComesBackIntoTheOpenEditor are removed after every test; clearing a property
     * that was never set does nothing.
     */
    @After
    public void tearDown() {
        System.clearProperty("amap.location");
        System.clearProperty("amap.regeocode");
    }

    /**
     * Publishes a new route and checks the routes/add body: route_live's text goes out as
     * car_stay, hour_et's as time, and each photo as a name the server holds an upload under.
     */
    @Test
    public void aNewRouteWithAPhotoAndAPickedPlaceIsPublished() throws Exception {
        final BackendServer server = TestServer.start(RuntimeEnvironment.getApplication());
        // The route list's "new" starts the editor with no extras.
        final AddRouteActivity3 editor = Robolectric.setupActivity(AddRouteActivity3.class);
        fillRoute(editor);
        pickCity(editor);
        // 9 is the limit the editor hands the picker for the route's own grid; the spot's grid
        // further down gets 1.
        addPhoto(editor, (RecyclerView) editor.findViewById(R.id.recyclerview), "route.jpg", 9);
        // A tap on the photo previews the photos alone, without the add tile.
        TestServer.tap(((ViewGroup) ((RecyclerView) editor.findViewById(R.id.recyclerview)).getChildAt(0)).getChildAt(0));
        // getNextStartedActivity returns the preview here because addPhoto's startedForResult
        // already took the picker's intent off this list.
        Activity preview = Robolectric.buildActivity(GuidePhotoPreviewActivity.class,
                shadowOf(editor).getNextStartedActivity()).setup().get();
        assertEquals("1/1", ((TextView) preview.findViewById(R.id.pager_indicator)).getText().toString());

        // A place picked from the nearby list comes back as a spot.
        editor.findViewById(R.id.add_spot_btn).performClick();
        // The place screen is built from the very intent the editor sent, so its result can be
        // matched to that request below.
        Intent addPlace = startedForResult(editor);
        Activity places = Robolectric.buildActivity(AddPlaceActivity.class, addPlace).setup().get();
        final RecyclerView placeList = (RecyclerView) places.findViewById(R.id.recyclerview);
        // The place list loads from the server asynchronously, so the test waits for rows before
        // clicking the first one.
        TestServer.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return placeList.getChildCount() > 0;
            }
        });
        placeList.getChildAt(0).performClick();
        // Robolectric does not route results by itself: the place screen's result code and intent
        // are handed to the editor as the answer to addPlace.
        shadowOf(editor).receiveResult(addPlace, shadowOf(places).getResultCode(), shadowOf(places).getResultIntent());
        // Lets the spot list lay out its new row before the row is read.
        settle();
        RecyclerView spots = (RecyclerView) editor.findViewById(R.id.all_spots_lay);
        View spot = spots.getChildAt(0);
        // 栈桥 is the first place the test server lists; its id comes back below in the sent body as
        // spot_id 201.
        assertEquals("栈桥", ((TextView) spot.findViewById(R.id.spot_name_tv)).getText().toString());
        type(spot, R.id.ticket_et, "免费");
        type(spot, R.id.hour_et, "1");
        type(spot, R.id.intro_et, "百年栈桥");
        // The same helper serves the spot's own photo grid, whose picker limit is 1.
        addPhoto(editor, (RecyclerView) spot.findViewById(R.id.item_recyclerview), "spot.jpg", 1);

        editor.findViewById(R.id.action_bar_right_text).performClick();
        // The server's requests are read only once the editor is finishing; before that,
        // routes/add may not yet have been recorded.
        TestServer.waitUntilFinishing(editor);

        // The first routes/add request is parsed as JSON; with no such request, get(0) would
        // throw.
        JSONObject sent = new JSONObject(server.requests("routes/add").get(0).body);
        assertEquals("老城漫步", sent.getString("title"));
        // 青岛 is the city of the first entry that pickCity chose in the destination dialog.
        assertEquals("青岛", sent.getString("city"));
        assertEquals("步行", sent.getString("car_stay"));
        // images holds names the server stored uploads under; server.upload returns null for an
        // unknown name.
        assertNotNull(server.upload(sent.getJSONArray("images").getString(0)));
        JSONObject sentSpot = sent.getJSONArray("spots").getJSONObject(0);
        assertEquals(201, sentSpot.getInt("spot_id"));
        assertEquals("免费", sentSpot.getString("ticket"));
        assertEquals("1", sentSpot.getString("time"));
        assertEquals("百年栈桥", sentSpot.getString("intro"));
        // spot_images is a single string, not an array.
        assertNotNull(server.upload(sentSpot.getString("spot_images")));
        assertEquals(editor.getString(R.string.new_route_success), ShadowToast.getTextOfLatestToast());
    }

    /**
     * The editor checks the title first, then the destination, and each click shows one toast.
     * fillRoute never picks a city, so once the title is back the second click fails on the
     * destination.
     */
    @Test
    public void aRouteWithoutTitleOrDestinationIsRefused() throws Exception {
        BackendServer server = TestServer.start(RuntimeEnvironment.getApplication());
        AddRouteActivity3 editor = Robolectric.setupActivity(AddRouteActivity3.class);
        fillRoute(editor);
        ((EditText) editor.findViewById(R.id.title_name)).setText("");

        editor.findViewById(R.id.action_bar_right_text).performClick();
        assertEquals(editor.getString(R.string.course_title_not_null), ShadowToast.getTextOfLatestToast());
        ((EditText) editor.findViewById(R.id.title_name)).setText("老城漫步");
        editor.findViewById(R.id.action_bar_right_text).performClick();
        assertEquals(editor.getString(R.string.destination_not_null), ShadowToast.getTextOfLatestToast());
        // 200 ms gives any stray upload time to reach the server; none may ask for an upload
        // token.
        TestServer.idleFor(200);
        assertTrue(server.requests("upload/token").isEmpty());
    }

    /**
     * Walks the place list, the map and the point details screen, then delivers the returning
     * intent to the editor already open.
     */
    @Test
    public void aNewMapPointComesBackIntoTheOpenEditor() throws Exception {
        // These properties feed the map screen's position and its address lookup in the test
        // build; the spot name checked at the end, 天安门, appears among these address parts.
        System.setProperty("amap.location", "39.908692,116.397477,北京市");
        System.setProperty("amap.regeocode", "北京市,北京市,东城区,天安门,北京市东城区东长安街,天安门广场");
        final BackendServer server = TestServer.start(RuntimeEnvironment.getApplication());
        // The controller is kept so that a new intent can be delivered to this same editor later.
        ActivityController<AddRouteActivity3> controller = Robolectric.buildActivity(AddRouteActivity3.class).setup();
        AddRouteActivity3 editor = controller.get();
        editor.findViewById(R.id.add_spot_btn).performClick();
        Activity places = Robolectric.buildActivity(AddPlaceActivity.class, startedForResult(editor)).setup().get();
        // The place list's map button: the guide marks a point of their own.
        places.findViewById(R.id.action_bar_right).performClick();
        final Activity map = Robolectric.buildActivity(SelectMapPointActivity.class,
                shadowOf(places).getNextStartedActivity()).setup().get();
        // The address appears only after the location lookup completes, so the test waits for it
        // before confirming the point.
        TestServer.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((TextView) map.findViewById(R.id.location_name)).getText().length() > 0;
            }
        });
        map.findViewById(R.id.ok).performClick();
        final Activity pointInfo = Robolectric.buildActivity(InputMapPointInfoActivity.class,
                shadowOf(map).getNextStartedActivity()).setup().get();
        ((EditText) pointInfo.findViewById(R.id.desc)).setText("城楼前的广场");
        pointInfo.findViewById(R.id.action_bar_right_text).performClick();
        // Returns once the details screen starts its next activity, so the points/create request
        // can be checked first.
        TestServer.waitUntilStarting(pointInfo);
        assertEquals("城楼前的广场", server.requests("routes/points/create").get(0).param("intro"));

        // Android brings the intent to the open editor, whose launch mode keeps one instance.
        Intent back = shadowOf(pointInfo).getNextStartedActivity();
        assertEquals(AddRouteActivity3.class.getName(), back.getComponent().getClassName());
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK,
                editor.getPackageManager().getActivityInfo(back.getComponent(), 0).launchMode);
        // controller.newIntent hands the intent to the editor that is already built, as a
        // singleTask launch would, instead of building a second one.
        controller.newIntent(back);
        settle();
        RecyclerView spots = (RecyclerView) editor.findViewById(R.id.all_spots_lay);
        // Exactly one spot, the new map point, and no row left over from the place list.
        assertEquals(1, spots.getChildCount());
        assertEquals("天安门", ((TextView) spots.getChildAt(0).findViewById(R.id.spot_name_tv)).getText().toString());
    }

    /**
     * Opens route 11 as an existing route; the test server's default detail answer gives its title
     * and three spots.
     */
    @Test
    public void anExistingRouteOpensWithItsTitleAndSpots() throws Exception {
        TestServer.start(RuntimeEnvironment.getApplication());
        // As the guide's route list opens one of its routes.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddRouteActivity3.class)
                .putExtra("ExtraKeyStartMode", 1).putExtra("ExtraKeyRouteId", 11);
        AddRouteActivity3 editor = Robolectric.buildActivity(AddRouteActivity3.class, intent).setup().get();
        final RecyclerView spots = (RecyclerView) editor.findViewById(R.id.all_spots_lay);
        // The route details load asynchronously, so the test waits until all three spot rows exist
        // before reading them.
        TestServer.waitForChildren(spots, 3);
        assertEquals("老城一日游：栈桥到信号山", ((EditText) editor.findViewById(R.id.title_name)).getText().toString());
        assertEquals("天主教堂", ((TextView) spots.getChildAt(1).findViewById(R.id.spot_name_tv)).getText().toString());
    }

    /**
     * Fills the four text fields the editor publishes but leaves the destination unset; each test
     * picks a city itself when it needs one.
     */
    private static void fillRoute(Activity editor) {
        ((EditText) editor.findViewById(R.id.title_name)).setText("老城漫步");
        ((EditText) editor.findViewById(R.id.introduction)).setText("从栈桥走到信号山");
        ((EditText) editor.findViewById(R.id.route_live)).setText("步行");
        ((EditText) editor.findViewById(R.id.spoiler_alert)).setText("穿舒适的鞋");
    }

    /**
     * Picks the first city of the destination dialog. populateItems makes the dialog's ListView
     * create its row views, which it would otherwise lack without a layout pass, so getChildAt(0)
     * is a real row.
     */
    private static void pickCity(Activity editor) {
        editor.findViewById(R.id.destination_choice).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = (ListView) dialog.findViewById(R.id.sort_selectorlist);
        shadowOf(list).populateItems();
        list.performItemClick(list.getChildAt(0), 0, 0);
    }

    /** Taps the grid's add tile, chooses the album, and has the picker return one new photo. */
    private static void addPhoto(Activity editor, RecyclerView grid, String name, int count) throws Exception {
        ((ViewGroup) grid.getChildAt(grid.getChildCount() - 1)).getChildAt(0).performClick();
        // The choice popup is taken from the application's latest popup window; its photo item
        // opens the album picker for a result.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.item_popupwindow_photo).performClick();
        Intent pick = startedForResult(editor);
        // Checks the limit the editor handed the picker, for example 9 for the route grid and 1
        // for a spot grid.
        assertEquals(count, pick.getIntExtra("extra_pick_image_count", 0));
        // A real 40×30 JPEG is written to the cache directory so the file behind the returned URI
        // can be opened.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        Image image = new Image();
        image.imagePath = Uri.fromFile(file);
        ArrayList<Image> picked = new ArrayList<Image>();
        picked.add(image);
        // The result the picker would give: RESULT_OK with a one-item Image list under
        // extra_image_data.
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("extra_image_data", picked));
        settle();
    }

    /** The screen the activity started for a result (taken off both lists of started screens). */
    private static Intent startedForResult(Activity activity) {
        // Robolectric records a startActivityForResult both among started activities and among
        // those started for a result; taking it off both keeps a later getNextStartedActivity from
        // returning this intent again.
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).getNextStartedActivity();
        return intent;
    }

    /** Lets the screen lay out its changed lists. */
    private static void settle() {
        // Advances the main looper clock by 100 ms and runs everything posted within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void type(View row, int id, String text) {
        ((EditText) row.findViewById(id)).setText(text);
    }

    /**
     * A failed place request hides the loading spinner, and a later pull can still load the
     * places.
     */
    @Test
    public void aFailedPlaceListShowsTheListToPullAgain() throws Exception {
        BackendServer server = TestServer.start(RuntimeEnvironment.getApplication());
        // Every spots request now fails with HTTP 500 until the server is reset.
        server.setAnswer("spots", 500, "{}");
        AddRouteActivity3 editor = Robolectric.setupActivity(AddRouteActivity3.class);
        editor.findViewById(R.id.add_spot_btn).performClick();
        Activity places = Robolectric.buildActivity(AddPlaceActivity.class, startedForResult(editor)).setup().get();
        TestServer.waitForRequests(server, "spots", 1);
        assertEquals(View.GONE, places.findViewById(R.id.loading_progress).getVisibility());

        // Once the server answers again, a pull loads the places.
        server.reset();
        ((PullToRefreshRecyclerView) places.findViewById(R.id.prv_sports)).setRefreshing(PullToRefreshBase.Mode.PULL_FROM_END);
        // setRefreshing with PULL_FROM_END loads the list as a pull would; four rows show that the
        // reset server's places arrived.
        TestServer.waitForChildren((RecyclerView) places.findViewById(R.id.recyclerview), 4);
    }

    /**
     * Route 11 is loaded with two spots whose images are full URLs on the test server. The second
     * spot's intro is empty, so the first publish is refused.
     */
    @Test
    public void aRoutePublishedAgainAfterAMissingIntroKeepsItsSpotImage() throws Exception {
        BackendServer server = TestServer.start(RuntimeEnvironment.getApplication());
        server.setAnswer("routes/detail", "{\"id\":11,\"route_id\":11,\"title\":\"老城漫步\",\"city\":\"青岛\","
                + "\"desc\":\"从栈桥走到天主教堂\",\"car_stay\":\"步行\",\"all_note\":\"穿舒适的鞋\",\"image_list\":[],"
                + "\"spots\":{\"1\":[{\"id\":501,\"scenic_name\":\"栈桥\",\"intro\":\"百年栈桥\",\"ticket\":\"免费\","
                + "\"time\":\"1\",\"images\":\"" + server.baseUrl() + "upload/zhanqiao.jpg\"},"
                + "{\"id\":502,\"scenic_name\":\"天主教堂\",\"intro\":\"\",\"ticket\":\"10元\",\"time\":\"1\","
                + "\"images\":\"" + server.baseUrl() + "upload/church.jpg\"}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddRouteActivity3.class)
                .putExtra("ExtraKeyStartMode", 1).putExtra("ExtraKeyRouteId", 11);
        AddRouteActivity3 editor = Robolectric.buildActivity(AddRouteActivity3.class, intent).setup().get();
        RecyclerView spots = (RecyclerView) editor.findViewById(R.id.all_spots_lay);
        // Waits until both loaded spot rows exist before the publish clicks.
        TestServer.waitForChildren(spots, 2);

        // The second spot has no introduction: the first publish stops there, the guide adds it.
        editor.findViewById(R.id.action_bar_right_text).performClick();
        // Only the second row, the spot that has no introduction, is filled in.
        type(spots.getChildAt(1), R.id.intro_et, "哥特式教堂");
        editor.findViewById(R.id.action_bar_right_text).performClick();
        TestServer.waitUntilFinishing(editor);

        // Each spot_images value goes out as the path below the server's base URL: baseUrl plus
        // upload/church.jpg becomes upload/church.jpg, and this holds for both spots after the
        // refused publish.
        JSONObject sent = new JSONObject(server.requests("routes/modify").get(0).body);
        assertEquals("upload/zhanqiao.jpg", sent.getJSONArray("spots").getJSONObject(0).getString("spot_images"));
        assertEquals("upload/church.jpg", sent.getJSONArray("spots").getJSONObject(1).getString("spot_images"));
    }

    /**
     * Checks that a page answered late for a tab already left does not end up in the list of the
     * tab now shown.
     */
    @Test
    public void aPlacesTabLeftBeforeItsPageArrivesLeavesTheNextTabItsOwnPlaces() throws Exception {
        TestServer.start(RuntimeEnvironment.getApplication());
        AddRouteActivity3 editor = Robolectric.setupActivity(AddRouteActivity3.class);
        editor.findViewById(R.id.add_spot_btn).performClick();
        Activity places = Robolectric.buildActivity(AddPlaceActivity.class, startedForResult(editor)).setup().get();
        // The food tab is chosen while the first tab's page is still on its way.
        places.findViewById(R.id.food).performClick();
        RecyclerView list = (RecyclerView) places.findViewById(R.id.recyclerview);
        // Waits until the food tab shows its four places.
        TestServer.waitForChildren(list, 4);
        // 300 ms more gives the first tab's late page time to arrive; a count still at 4 shows it
        // was not added to the food list.
        TestServer.idleFor(300);
        assertEquals(4, list.getAdapter().getItemCount());
    }
}
