/*
 * Checks the two routes by which a location reaches LocationService: a LocationRequester asking
 * for a reading, and a city chosen by hand on the main screen. In both, Robolectric only records
 * the started service intent, so the test builds LocationService from that intent and calls
 * startCommand itself, then idles the main looper before checking. The amap.location system
 * property supplies the reading the first test expects and is cleared after each test. Results
 * land in heard, and LocationStore is read to see what was kept.
 */
package com.cyberia.tourGuide.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.TestServer;
import com.cyberia.tourGuide.activity.CityChooseActivityGuide;
import com.cyberia.tourGuide.activity.GuideIndexActivity;
import com.cyberia.tourGuide.data.LocationRequester;
import com.cyberia.tourGuide.model.Location;
import com.cyberia.tourGuide.util.LocationStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocationServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Collects locations from the callback or the broadcast receiver; each test expects exactly
     * one.
     */
    private final List<Location> heard = new ArrayList<Location>();

    @After
    public void tearDown() {
        System.clearProperty("amap.location");
    }

    @Test
    public void aFixAskedForByTheRequesterComesBackToItAndIsStored() {
        // Three comma-separated values that the assertions below read back as latitude, longitude
        // and city.
        System.setProperty("amap.location", "31.2304,121.4737,上海市");
        new LocationRequester(app).requestLocation(new LocationRequester.LocationCallback() {
            @Override
            public void onLocation(Location location) {
                heard.add(location);
            }

            @Override
            public void onTimeout() {
            }

            @Override
            public void onError() {
            }
        }, false, true);
        // The requester starts the service; Android would run it with that intent.
        Intent started = shadowOf(app).getNextStartedService();
        // startCommand(0, 1) passes no flags and start id 1.
        Robolectric.buildService(LocationService.class, started).create().startCommand(0, 1);
        // Idling runs pending main-looper work, so the callback has been called before heard is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, heard.size());
        assertEquals(31.2304, heard.get(0).latitude, 1e-9);
        assertEquals("上海市", heard.get(0).city);
        Location stored = LocationStore.loadLocation(app);
        // The stored reading must be valid and keep the longitude, not only the latitude the
        // callback got.
        assertTrue(stored.isValid());
        assertEquals(121.4737, stored.longitude, 1e-9);
    }

    @Test
    public void aCityChosenByHandIsBroadcastAsTheLocation() {
        // The main screen needs a running backend to be built.
        TestServer.start(app);
        // Listens for the update broadcast and records the Location in its extra_coordinates.
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add((Location) intent.getParcelableExtra("extra_coordinates"));
            }
        }, new IntentFilter("com.cyberia.tourGuide.action.LOCATION_UPDATED"));
        Location chosen = new Location(36.0671, 120.3826);
        chosen.city = "青岛";
        // The main screen's location view opens the city chooser; the chosen city comes back.
        GuideIndexActivity index = Robolectric.buildActivity(GuideIndexActivity.class).setup().get();
        index.findViewById(R.id.scenic_select_location).performClick();
        ShadowActivity.IntentForResult choose = shadowOf(index).getNextStartedActivityForResult();
        assertEquals(CityChooseActivityGuide.class.getName(), choose.intent.getComponent().getClassName());
        // Request code 1 is the one the main screen uses for the city chooser.
        assertEquals(1, choose.requestCode);
        shadowOf(index).receiveResult(choose.intent, Activity.RESULT_OK,
                new Intent().putExtra("extra_coordinates", chosen));
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals("com.cyberia.tourGuide.action.UPDATE_LOCATION", intent.getAction());
        Robolectric.buildService(LocationService.class, intent).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, heard.size());
        assertEquals("青岛", heard.get(0).city);
        assertEquals(36.0671, heard.get(0).latitude, 1e-9);
        // The hand-chosen city is also stored, not only broadcast.
        assertEquals("青岛", LocationStore.loadLocation(app).city);
    }
}
