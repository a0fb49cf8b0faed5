/*
 * Builds a flat summary of a Routes object by copying its route fields and turning one list of its
 * spots into SpotSummary entries that keep only time, id, ticket, intro and images.
 */
package com.cyberia.tourGuide.model;

import java.util.ArrayList;
import java.util.List;

public class RouteSummary {
    public String all_note;
    public String car_stay;
    public String city;
    public String desc;
    public String note;
    public int route_id;
    public String title;
    public List<String> images = new ArrayList();
    public List<SpotSummary> spots = new ArrayList();

    /**
     * Inner, non-static class, so each SpotSummary needs an enclosing RouteSummary; the
     * constructor below supplies it implicitly.
     */
    public class SpotSummary {
        public String intro;
        public int spot_id;
        public String spot_images;
        public String ticket;
        public String time;

        public SpotSummary() {
        }
    }

    public RouteSummary(Routes data) {
        this.route_id = data.route_id;
        this.title = data.title;
        this.desc = data.desc;
        this.city = data.city;
        this.note = data.note;
        this.all_note = data.all_note;
        this.car_stay = data.car_stay;
        // Replaces the empty default list with the reference held by data, so later changes to
        // either list are visible through both.
        this.images = data.image_list;
        // Only the spot list returned by data.spots.get(1) is summarized; if that call fails or
        // returns null, the constructor throws and no summary is built.
        for (int j = 0; j < data.spots.get(1).size(); j++) {
            Spot spot = data.spots.get(1).get(j);
            SpotSummary spotsummary = new SpotSummary();
            spotsummary.time = spot.time;
            spotsummary.spot_id = spot.id;
            spotsummary.ticket = spot.ticket;
            spotsummary.intro = spot.intro;
            spotsummary.spot_images = spot.images;
            this.spots.add(spotsummary);
        }
    }
}
