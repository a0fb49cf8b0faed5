package com.cyberia.tourGuide.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RouteAnswerTest {

    /**
     * A route being edited is loaded as Routes, whose spots and pictures are Spot and Image: the
     * pictures' in-memory parts must not stop Gson from reading the answer.
     */
    @Test
    public void aRouteAnswerWithSpotsParses() {
        Routes route = new Gson().fromJson("{\"title\":\"老城一日\",\"spots\":{\"1\":["
                + "{\"id\":7,\"scenic_name\":\"栈桥\",\"ticket\":\"免费\",\"time\":\"1\",\"intro\":\"海边\",\"images\":\"k1\"}]}}",
                Routes.class);
        assertEquals("老城一日", route.title);
        Spot spot = route.spots.get(1).get(0);
        assertEquals(7, spot.id);
        assertEquals("栈桥", spot.scenic_name);
        assertEquals("k1", spot.images);
        assertTrue(spot.imageList.isEmpty());
    }
}
