/*
 * Exercises the main screen's second bottom tab, which lists a city's local guides, by tapping
 * that tab on a freshly built GuideIndexActivity. Each test starts its own BackendServer and
 * scripts answers on it before or after opening the tab. Every test goes through
 * openLocalPeopleTab, which waits for the first local_people request and returns the visible child
 * of the container as the tab's view. The tests cover listing, pull-down refresh, opening a guide,
 * re-asking a failed city list, clearing labels on refresh, the retry view after a failed load and
 * the empty hint.
 */
package com.cyberia.tourGuide.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.TestServer;
import com.cyberia.tourGuide.activity.GuideIndexActivity;
import com.cyberia.tourGuide.activity.GuiderDetailForWebActivity;
import com.cyberia.tourGuide.backend.BackendServer;
import com.cyberia.tourGuide.widget.PullToRefreshRecyclerView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


@RunWith(RobolectricTestRunner.class)
public class LocalPeopleFragmentTest {

    @Test
    public void listsTheCitysGuidesAPullDownKeepsThemOnceAndAGuideOpensItsPage() throws Exception {
        final BackendServer server = TestServer.start(RuntimeEnvironment.getApplication());
        // The city list answers with status 500, which later lets the test check that the city
        // label asks for it again.
        server.setAnswer("cities", 500, "{}");
        GuideIndexActivity index = Robolectric.buildActivity(GuideIndexActivity.class).setup().get();
        View tab = openLocalPeopleTab(index, server);
        final RecyclerView list = (RecyclerView) tab.findViewById(R.id.recyclerview);
        // The banner row and three guides.
        TestServer.waitForChildren(list, 4);
        // The first guide request goes out with the default city.
        assertEquals("青岛", server.requests("local_people").get(0).param("city"));
        assertEquals("王导", ((TextView) list.getChildAt(1).findViewById(R.id.guider_name)).getText().toString());

        ((PullToRefreshRecyclerView) tab.findViewById(R.id.pulltorefresh_twowayview))
                .setRefreshing(PullToRefreshBase.Mode.PULL_FROM_START);
        // A pull from the start is a second request; idling 300 ms afterwards gives the answer
        // time to be bound before the rows are counted.
        TestServer.waitForRequests(server, "local_people", 2);
        TestServer.idleFor(300);
        // A pull-down always reloads from offset 0 rather than continuing from the rows already
        // shown.
        assertEquals("0", server.requests("local_people").get(1).param("offset"));
        // Still four children: the refreshed page replaces the old rows instead of being added to
        // them.
        assertEquals(4, list.getChildCount());

        // Child 2 is the second guide, whose tap opens the guide page with id 102.
        list.getChildAt(2).performClick();
        Intent guide = shadowOf(index).getNextStartedActivity();
        assertEquals(GuiderDetailForWebActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals(102, guide.getIntExtra("extra_guider_id", -1));

        // The city list failed: a tap on the city label asks for it again.
        int asked = server.requests("cities").size();
        TestServer.tap(tab.findViewById(R.id.action_bar_left_text));
        // Counting before the tap makes the check hold however many times the city list was asked
        // already; the tap must add one more.
        TestServer.waitForRequests(server, "cities", asked + 1);
    }

    @Test
    public void aPullDownClearsTheLabelsOfAGuideWhoHasNone() throws Exception {
        final BackendServer server = TestServer.start(RuntimeEnvironment.getApplication());
        GuideIndexActivity index = Robolectric.buildActivity(GuideIndexActivity.class).setup().get();
        View tab = openLocalPeopleTab(index, server);
        final RecyclerView list = (RecyclerView) tab.findViewById(R.id.recyclerview);
        TestServer.waitForChildren(list, 4);
        // The default guide's labels are shown joined with " | ".
        assertEquals("老城 | 建筑 | 历史", ((TextView) list.getChildAt(1).findViewById(R.id.guider_special)).getText().toString());

        // The refreshed answer holds one guide whose label list is empty.
        server.setAnswer("local_people", "{\"list\":[{\"id\":104,\"name\":\"赵导\",\"label\":[]}],"
                + "\"pagination\":{\"offset\":0,\"limit\":10,\"total\":1}}");
        ((PullToRefreshRecyclerView) tab.findViewById(R.id.pulltorefresh_twowayview))
                .setRefreshing(PullToRefreshBase.Mode.PULL_FROM_START);
        TestServer.waitForRequests(server, "local_people", 2);
        // Two children are the banner row and the single guide; the row that showed labels before
        // must now show empty text.
        TestServer.waitForChildren(list, 2);
        assertEquals("赵导", ((TextView) list.getChildAt(1).findViewById(R.id.guider_name)).getText().toString());
        assertEquals("", ((TextView) list.getChildAt(1).findViewById(R.id.guider_special)).getText().toString());
    }

    @Test
    public void aFailedLoadShowsTheRetryViewWhoseTapLoadsTheGuides() throws Exception {
        final BackendServer server = TestServer.start(RuntimeEnvironment.getApplication());
        // A 500 for the guides makes the tab show its retry view instead of the list.
        server.setAnswer("local_people", 500, "{}");
        GuideIndexActivity index = Robolectric.buildActivity(GuideIndexActivity.class).setup().get();
        View tab = openLocalPeopleTab(index, server);
        View retry = tab.findViewById(R.id.reload_view);
        assertEquals(View.VISIBLE, retry.getVisibility());

        // The network is back: the stand-in answers from its data again.
        server.reset();
        // After reset the server answers from its own data, so the retry's request succeeds.
        TestServer.tap(retry);
        // The banner row and three guides.
        TestServer.waitForChildren((RecyclerView) tab.findViewById(R.id.recyclerview), 4);
        // After a successful reload the list container is visible again.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.pulltorefresh_twowayview).getVisibility());
    }

    @Test
    public void aCityWithoutLocalGuidesShowsTheEmptyHint() throws Exception {
        BackendServer server = TestServer.start(RuntimeEnvironment.getApplication());
        // The answer for a city with no guides carries no list.
        server.setAnswer("local_people", "{\"pagination\":{\"offset\":0,\"limit\":10,\"total\":0}}");
        GuideIndexActivity index = Robolectric.buildActivity(GuideIndexActivity.class).setup().get();
        final View hint = openLocalPeopleTab(index, server).findViewById(R.id.empty_hint_view);
        // waitUntil polls the lambda until the hint becomes visible.
        TestServer.waitUntil(() -> hint.getVisibility() == View.VISIBLE);
    }

    /** Taps the bottom bar's second tab, as a user does, and returns the tab's view once it asked for guides. */
    private static View openLocalPeopleTab(GuideIndexActivity index, BackendServer server) throws Exception {
        ((ViewGroup) index.findViewById(R.id.bottom_tab)).getChildAt(1).performClick();
        // Waiting for the first request ensures the tab's fragment exists and started loading
        // before its view is searched.
        TestServer.waitForRequests(server, "local_people", 1);
        ViewGroup container = (ViewGroup) index.findViewById(R.id.container);
        View tab = null;
        // The tab is taken as the visible child; if several are visible the last one wins, and if
        // none is, null is returned and the caller fails on its first findViewById.
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i).getVisibility() == View.VISIBLE) {
                tab = container.getChildAt(i);
            }
        }
        return tab;
    }
}
