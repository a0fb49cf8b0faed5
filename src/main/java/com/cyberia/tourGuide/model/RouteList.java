package com.cyberia.tourGuide.model;

import java.util.List;

/**
 * Rows of a guide's route list (GuiderRoutesListAdapter).
 */
public class RouteList {

    /**
     * No SerializedName, so Gson matches name_list and time to the JSON keys by field name.
     */
    public static class RouteItem {
        public List<RouteStop> name_list;
        /**
         * Duration in hours.
         */
        public int time;
    }

    public static class RouteStop {
        public String name;
    }
}
