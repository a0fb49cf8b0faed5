package com.cyberia.tourGuide.model;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CityListCacheTest {

    /**
     * The city list screen caches the answer as JSON (key_cities); the inner CityList must go out
     * and come back with its cities, whether Gson or the code made it.
     */
    @Test
    public void theCityListAnswerIsCachedAsJsonAndReadBack() {
        Gson gson = new Gson();
        CityDiscoverPop.CityList answer = gson.fromJson(
                "{\"list\":[{\"name\":\"北京\"},{\"name\":\"青岛\"}]}", CityDiscoverPop.CityList.class);
        CityDiscoverPop.CityList cached = gson.fromJson(gson.toJson(answer), CityDiscoverPop.CityList.class);
        assertEquals(2, cached.getList().size());
        assertEquals("青岛", cached.getList().get(1).getName());

        CityDiscoverPop.CityList built = new CityDiscoverPop().new CityList();
        built.list = answer.getList();
        assertEquals("{\"list\":[{\"name\":\"北京\"},{\"name\":\"青岛\"}]}", gson.toJson(built));
    }
}
