/*
 * Drives the main screen's home feed under Robolectric against a BackendServer from
 * TestServer.start, which the tests script with setAnswer and inspect through requests(path).
 * setUp starts the server, builds GuideIndexActivity and waits until the feed RecyclerView holds
 * four children. Every test therefore begins from a loaded feed whose first row is the header,
 * which holds the banner pager, the category lists and the city button. The tests then check
 * paging on pull-up, banners opened by type, the city chooser round trip and an empty city answer,
 * reading views by id through the banner and text helpers.
 */
package com.cyberia.tourGuide.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.TestServer;
import com.cyberia.tourGuide.activity.ChoiceCityActivity;
import com.cyberia.tourGuide.activity.GuideIndexActivity;
import com.cyberia.tourGuide.activity.GuiderDetailForWebActivity;
import com.cyberia.tourGuide.activity.GuiderWebActivity;
import com.cyberia.tourGuide.activity.RouteDetailActivity;
import com.cyberia.tourGuide.backend.BackendServer;
import com.cyberia.tourGuide.widget.PullToRefreshRecyclerView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.concurrent.Callable;

/** The home tab of the main screen, with the stand-in's banners, categories and routes. */
@RunWith(RobolectricTestRunner.class)
public class GuiderHomeFragmentTest {
    /**
     * Set afresh by setUp before each test; list is the feed RecyclerView that rowsAre and banner
     * both read from.
     */
    private BackendServer server;
    private GuideIndexActivity index;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start(RuntimeEnvironment.getApplication());
        index = Robolectric.buildActivity(GuideIndexActivity.class).setup().get();
        list = (RecyclerView) index.findViewById(R.id.recyclerview);
        rowsAre(4);
    }

    /**
     * Blocks in TestServer.waitForChildren until the feed has count children; the initial 4 are
     * the header plus three route rows, which is why the next page is later asked from offset 3.
     */
    private void rowsAre(final int count) throws Exception {
        TestServer.waitForChildren(list, count);
    }

    /**
     * Casts without a check, so a missing id or a view that is not a TextView fails here with an
     * exception rather than an assertion.
     */
    private String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The banner page showing this title, as the pager holds it. */
    private View banner(String title) {
        // The pager is looked up in child 0, so this relies on the header staying the first
        // laid-out row of the feed.
        ViewGroup pager = (ViewGroup) list.getChildAt(0).findViewById(R.id.banner_pager);
        // Pages are matched by title rather than by index, because the ViewPager keeps only the
        // pages near its current item as children; the matched page's image view is returned since
        // that is what takes the click.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (title.equals(text(pager.getChildAt(i), R.id.discovery_banner_title))) {
                return pager.getChildAt(i).findViewById(R.id.discovery_banner_image);
            }
        }
        // Also reached when the wanted page has not been created yet, as with the third banner
        // before the pager is moved to it.
        throw new AssertionError("no banner " + title);
    }

    @Test
    public void showsBannersCategoriesAndRoutesAndPullingUpAppendsTheNextPage() throws Exception {
        // The title is reached through the image's parent page, so it checks the very page the
        // banner helper matched.
        View title = ((View) banner("老城一日游：栈桥到信号山").getParent()).findViewById(R.id.discovery_banner_title);
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals("城市漫步", text(list.getChildAt(0).findViewById(R.id.rcv_one), R.id.tv_name));
        assertEquals("历史建筑", text(list.getChildAt(0).findViewById(R.id.rcv_forth), R.id.tv_name));
        assertEquals("老城一日游：栈桥到信号山", text(list.getChildAt(1), R.id.tv_route_name));
        // The first feed request goes out with the default city, before any city was chosen.
        assertEquals("青岛", server.requests("home/routes").get(0).param("city"));

        // The next answer holds a single route; after the pull from the end it must be appended as
        // a fifth child while row 1 keeps the first page's route.
        server.setAnswer("home/routes", "{\"list\":[{\"route_id\":14,\"guide_id\":101,\"title\":\"崂山徒步\","
                + "\"price\":\"300\",\"guide_list\":[]}],\"pagination\":{\"offset\":3,\"limit\":10,\"total\":4}}");
        ((PullToRefreshRecyclerView) index.findViewById(R.id.pulltorefresh_twowayview))
                .setRefreshing(PullToRefreshBase.Mode.PULL_FROM_END);
        rowsAre(5);
        // Three routes were already shown, so the second request asks for offset 3.
        assertEquals("3", server.requests("home/routes").get(1).param("offset"));
        assertEquals("老城一日游：栈桥到信号山", text(list.getChildAt(1), R.id.tv_route_name));
        assertEquals("崂山徒步", text(list.getChildAt(4), R.id.tv_route_name));
    }

    @Test
    public void aBannerOpensItsScreenByItsType() {
        // A guide banner opens the guide detail screen with the guide's id as an int extra.
        banner("跟王导走老城").performClick();
        Intent guide = shadowOf(index).getNextStartedActivity();
        assertEquals(GuiderDetailForWebActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals(101, guide.getIntExtra("extra_guider_id", -1));

        // The clock is moved on a second before each further click, so every click happens at a
        // distinct later time.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        banner("老城一日游：栈桥到信号山").performClick();
        Intent route = shadowOf(index).getNextStartedActivity();
        assertEquals(RouteDetailActivity.class.getName(), route.getComponent().getClassName());
        assertEquals(11, route.getIntExtra("extra_route_id", -1));

        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // Swiped on to the third banner.
        ((ViewPager) list.getChildAt(0).findViewById(R.id.banner_pager)).setCurrentItem(2);
        // Only after setCurrentItem(2) does the third page exist as a pager child, so banner can
        // find it.
        banner("青岛啤酒节本地人攻略").performClick();
        Intent page = shadowOf(index).getNextStartedActivity();
        assertEquals(GuiderWebActivity.class.getName(), page.getComponent().getClassName());
        // A web banner passes its URI and its title as two string extras.
        assertEquals("http://www.app-host.example/h5/beer-festival", page.getStringExtra("extra_uri"));
        assertEquals("青岛啤酒节本地人攻略", page.getStringExtra("extra_title"));
    }

    @Test
    public void aChosenCityReloadsTheFeedForIt() throws Exception {
        // The header's city button starts the chooser for a result, not as a plain start.
        list.getChildAt(0).findViewById(R.id.btn_city).performClick();
        ShadowActivity.IntentForResult choose = shadowOf(index).getNextStartedActivityForResult();
        assertEquals(ChoiceCityActivity.class.getName(), choose.intent.getComponent().getClassName());

        // The chooser is built from the exact intent the home screen sent, and its result is
        // handed back with receiveResult, since Robolectric does not pass results between
        // activities on its own.
        ChoiceCityActivity chooser = Robolectric.buildActivity(ChoiceCityActivity.class, choose.intent).setup().get();
        final ViewGroup tags = (ViewGroup) chooser.findViewById(R.id.wrapview_city_tags);
        // The cities answer yields three tags; tapping the second one must set RESULT_OK on the
        // chooser.
        TestServer.waitForChildren(tags, 3);
        tags.getChildAt(1).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        shadowOf(index).receiveResult(choose.intent, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());

        // The reload shows up as a second home/routes request.
        TestServer.waitForRequests(server, "home/routes", 2);
        TestServer.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The old rows stay until the new feed is bound: wait for the header to name the city.
                return list.getChildCount() == 4 && "北京".equals(text(list.getChildAt(0), R.id.btn_city));
            }
        });
        // The second feed request carries the chosen city.
        assertEquals("北京", server.requests("home/routes").get(1).param("city"));
    }

    @Test
    public void aCityListAnsweredWithoutCitiesShowsNoTags() throws Exception {
        // An answer with no list at all must leave the tag container empty rather than fail.
        server.setAnswer("cities", "{}");
        list.getChildAt(0).findViewById(R.id.btn_city).performClick();
        ChoiceCityActivity chooser = Robolectric.buildActivity(ChoiceCityActivity.class,
                shadowOf(index).getNextStartedActivityForResult().intent).setup().get();
        // Waiting for the cities request first means the child count is taken after the chooser
        // asked, not before.
        TestServer.waitForRequests(server, "cities", 1);
        assertEquals(0, ((ViewGroup) chooser.findViewById(R.id.wrapview_city_tags)).getChildCount());
    }
}
