/*
 * Drives the city picker against a "cities" answer that holds two cities. It checks that choosing
 * a city finishes the screen and returns that city's location as the result, both when a row is
 * tapped and when a row is left after filtering by typed text. setUp starts the test server with
 * that answer, builds the activity from a plain intent and waits for the list adapter to reach two
 * entries, so each test begins with the full list loaded.
 */
package com.cyberia.tourGuide.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.TestServer;
import com.cyberia.tourGuide.model.Location;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class CityChooseActivityTest {
    /**
     * The codes sort Beijing before Shanghai. Each entry also carries a latitude, a longitude and
     * a city name, and the tests read these back from the result intent.
     */
    private static final String CITIES = "{\"list\":["
            + "{\"name\":\"上海\",\"code\":\"Shanghai\",\"location\":{\"latitude\":31.23,\"longitude\":121.47,\"city\":\"上海\"}},"
            + "{\"name\":\"北京\",\"code\":\"Beijing\",\"location\":{\"latitude\":39.90,\"longitude\":116.40,\"city\":\"北京\"}}]}";

    private CityChooseActivityGuide activity;
    /**
     * The list is kept in a field because the tests click its rows and count its adapter entries.
     */
    private ListView list;

    @Before
    public void setUp() throws Exception {
        TestServer.start(RuntimeEnvironment.getApplication()).setAnswer("cities", CITIES);
        // As the main screen's location view starts it, for result 1.
        activity = Robolectric.buildActivity(CityChooseActivityGuide.class,
                new Intent(RuntimeEnvironment.getApplication(), CityChooseActivityGuide.class)).setup().get();
        list = (ListView) activity.findViewById(R.id.city_list);
        TestServer.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Two is the number of entries in CITIES, so any lower count means the answer is
                // not shown yet.
                return list.getAdapter().getCount() == 2;
            }
        });
    }

    @Test
    public void aChosenCityGoesBackAsItsLocation() {
        // Sorted by letter: Beijing comes first.
        list.performItemClick(null, 0, 0);

        // A single row click must both finish the activity and set RESULT_OK with the location
        // under "extra_coordinates".
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Location location = shadowOf(activity).getResultIntent().getParcelableExtra("extra_coordinates");
        assertTrue(location.isValid());
        assertEquals("北京", location.city);
        // The 1e-9 tolerance compares the parsed double with the value written in CITIES.
        assertEquals(39.90, location.latitude, 1e-9);
    }

    @Test
    public void typingLeavesTheMatchingCitiesAndTheirNameChoosesThem() {
        ((EditText) activity.findViewById(R.id.et_search)).setText("sh");

        // "sh" matches only the Shanghai code, so one row is left.
        assertEquals(1, list.getAdapter().getCount());
        // The click goes to the name view inside a row that getView builds, not to the list item.
        list.getAdapter().getView(0, null, list).findViewById(R.id.name).performClick();

        Location location = shadowOf(activity).getResultIntent().getParcelableExtra("extra_coordinates");
        // 121.47 is Shanghai's longitude, which shows that the filtered row chose that city.
        assertEquals(121.47, location.longitude, 1e-9);
    }
}
