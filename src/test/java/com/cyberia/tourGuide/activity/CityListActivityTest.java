/*
 * Checks the city list screen in Robolectric against a test backend. Cities appear sorted by the
 * letter of their code, and the letter strip's Q finds the right row. When a later open gets an
 * empty answer, the list from the earlier answer is still shown. open builds a fresh activity each
 * time, so only what the app stored outside the activity survives between the two opens.
 * shownCities reads the names off the rows that are laid out.
 */
package com.cyberia.tourGuide.activity;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.TestServer;
import com.cyberia.tourGuide.adapter.CityListAdapter;
import com.cyberia.tourGuide.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class CityListActivityTest {

    /** The cities stand under the letters of their codes, and the letter strip finds them; the last list answered shows when the server answers none. */
    @Test
    public void theLastAnsweredCitiesShowWhenTheServerAnswersNone() throws Exception {
        final BackendServer server = TestServer.start(RuntimeEnvironment.getApplication());
        // The answer lists Shanghai, Qingdao and Beijing in that order, so the sort by letter is
        // visible in what is shown.
        server.setAnswer("cities", "{\"list\":[{\"name\":\"上海\",\"code\":\"Shanghai\"},"
                + "{\"name\":\"青岛\",\"code\":\"Qingdao\"},{\"name\":\"北京\",\"code\":\"Beijing\"}]}");
        final RecyclerView first = open();
        // The request answers asynchronously, so the test waits until all three rows are shown.
        TestServer.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shownCities(first).size() == 3;
            }
        });
        // The letters B, Q and S give this order, not the order the server sent.
        assertEquals(Arrays.asList("北京", "青岛", "上海"), shownCities(first));
        // 'Q' maps to position 1, the row of 青岛, which comes right after 北京.
        assertEquals(1, ((CityListAdapter) first.getAdapter()).getPositionForSection('Q'));

        // The screen opened again: the server has no cities now, the cached answer shows.
        server.setAnswer("cities", "{\"list\":[]}");
        RecyclerView second = open();
        // Waits for the second open's request, then idles so the empty answer has been handled
        // before the rows are read.
        TestServer.waitForRequests(server, "cities", 2);
        TestServer.idleFor(300);
        assertEquals(Arrays.asList("北京", "青岛", "上海"), shownCities(second));
    }

    private static RecyclerView open() {
        CityListActivityGuide activity = Robolectric.setupActivity(CityListActivityGuide.class);
        return (RecyclerView) activity.findViewById(R.id.recyclerview);
    }

    /**
     * Reads only views the RecyclerView has attached, and counts only visible TextView rows, so
     * rows of any other view type or hidden rows are left out.
     */
    private static List<String> shownCities(RecyclerView list) {
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row instanceof TextView && row.getVisibility() == View.VISIBLE) {
                names.add(((TextView) row).getText().toString());
            }
        }
        return names;
    }
}
