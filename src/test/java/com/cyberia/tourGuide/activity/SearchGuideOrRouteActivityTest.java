/*
 * Covers search from the home tab's search field through to the results screen, against a
 * BackendServer whose search answers are used as the tests find them or as set. The first test
 * goes home, to search and then to results, and switches from the route tab to the guide tab,
 * checking the type and keyword of each search request. The second test asks for a next page that
 * comes back empty and checks that the routes already shown stay.
 */
package com.cyberia.tourGuide.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.TestServer;
import com.cyberia.tourGuide.backend.BackendServer;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class SearchGuideOrRouteActivityTest {

    /**
     * Text of the TextView with the given id inside the given row of the list.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void aKeywordFromTheHomeSearchShowsRoutesThenGuidesAndABlankOneSendsNothing() throws Exception {
        final BackendServer server = TestServer.start(RuntimeEnvironment.getApplication());
        GuideIndexActivity index = Robolectric.buildActivity(GuideIndexActivity.class).setup().get();
        final RecyclerView home = (RecyclerView) index.findViewById(R.id.recyclerview);
        TestServer.waitForChildren(home, 4);
        home.getChildAt(0).findViewById(R.id.et_search).performClick();
        Intent opened = shadowOf(index).getNextStartedActivity();
        assertEquals(SearchGuideOrRouteActivity.class.getName(), opened.getComponent().getClassName());

        SearchGuideOrRouteActivity search = Robolectric.buildActivity(SearchGuideOrRouteActivity.class, opened)
                .setup().get();
        EditText field = (EditText) search.findViewById(R.id.et_search_context);
        // Spaces alone count as blank: the search key starts no screen.
        field.setText("   ");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertNull(shadowOf(search).getNextStartedActivity());

        field.setText("老城");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent results = shadowOf(search).getNextStartedActivity();
        assertEquals("老城", results.getStringExtra("search_key"));

        SearchGRResultActivity result = Robolectric.buildActivity(SearchGRResultActivity.class, results)
                .setup().get();
        final RecyclerView list = (RecyclerView) result.findViewById(R.id.recyclerview);
        TestServer.waitForChildren(list, 2);
        assertEquals("老城一日游：栈桥到信号山", text(list, 0, R.id.tv_route_name));
        // Routes are searched first, with type 0.
        assertEquals("0", server.requests("search").get(0).param("type"));

        result.findViewById(R.id.rb_result_guide).performClick();
        TestServer.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The route tab also showed two rows, so the wait also needs a view id that only a
                // guide row has; a count alone could pass on the old route rows.
                return list.getChildCount() == 2 && list.getChildAt(1).findViewById(R.id.guider_name) != null;
            }
        });
        assertEquals("李导", text(list, 1, R.id.guider_name));
        BackendServer.Recorded guides = server.requests("search").get(1);
        assertEquals("1", guides.param("type"));
        assertEquals("老城", guides.param("keyword"));
    }

    @Test
    public void anEmptyNextPageKeepsTheRoutesShown() throws Exception {
        BackendServer server = TestServer.start(RuntimeEnvironment.getApplication());
        // Opened straight with the extra the search screen sends, skipping home and search.
        Intent results = new Intent(RuntimeEnvironment.getApplication(), SearchGRResultActivity.class)
                .putExtra("search_key", "老城");
        SearchGRResultActivity result = Robolectric.buildActivity(SearchGRResultActivity.class, results)
                .setup().get();
        RecyclerView list = (RecyclerView) result.findViewById(R.id.recyclerview);
        TestServer.waitForChildren(list, 2);

        // The answer's offset and total say more rows remain beyond the two shown, while the page
        // itself is empty.
        server.setAnswer("search", "{\"list\":[],\"pagination\":{\"offset\":2,\"limit\":10,\"total\":12}}");
        ((PullToRefreshBase<?>) result.findViewById(R.id.pulltorefresh_twowayview))
                .setRefreshing(PullToRefreshBase.Mode.PULL_FROM_END);
        TestServer.waitForRequests(server, "search", 2);
        // The next page starts at 2, the number of rows already shown.
        assertEquals("2", server.requests("search").get(1).param("offset"));
        // An empty next page must not switch the screen to its empty hint.
        assertEquals(View.VISIBLE, result.findViewById(R.id.pulltorefresh_twowayview).getVisibility());
        assertEquals(View.GONE, result.findViewById(R.id.empty_hint_view).getVisibility());
        assertEquals("老城一日游：栈桥到信号山", text(list, 0, R.id.tv_route_name));
    }
}
