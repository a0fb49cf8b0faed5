package com.cyberia.tourGuide.util;

import static org.junit.Assert.assertEquals;

import com.cyberia.tourGuide.model.RouteSports;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RouteDaysOrderTest {

    private static ArrayList<RouteSports> day(String... names) {
        ArrayList<RouteSports> spots = new ArrayList<RouteSports>();
        for (String name : names) {
            RouteSports spot = new RouteSports(false);
            spot.scenicName = name;
            spots.add(spot);
        }
        return spots;
    }

    @Test
    public void routeSpotsComeDayByDayWithTheDayShownOnEachDaysFirstSpot() {
        Map<Integer, ArrayList<RouteSports>> byDay = new LinkedHashMap<Integer, ArrayList<RouteSports>>();
        byDay.put(3, day("lake"));
        byDay.put(1, day("gate", "temple"));
        byDay.put(2, day("market"));

        List<RouteSports> spots = TourUtils.toRouteSpots(byDay);

        List<String> names = new ArrayList<String>();
        List<Integer> days = new ArrayList<Integer>();
        List<Integer> shown = new ArrayList<Integer>();
        for (RouteSports spot : spots) {
            names.add(spot.scenicName);
            days.add(spot.day);
            shown.add(spot.isShowDay);
        }
        assertEquals(Arrays.asList("gate", "temple", "market", "lake"), names);
        assertEquals(Arrays.asList(1, 1, 2, 3), days);
        assertEquals(Arrays.asList(1, 0, 1, 1), shown);
    }
}
