package com.cyberia.tourGuide.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Copies a Routes object into editable draft form, with one SpotDraft for each spot in one spot
 * group.
 */
public class RouteDraft {
    /**
     * The route must be non-null, and route.spots.get(1) must return a list, because the loop
     * reads it on every pass.
     */
    public RouteDraft(Routes route) {
        title = route.title;
        desc = route.desc;
        city = route.city;
        note = route.note;
        all_note = route.all_note;
        car_stay = route.car_stay;

        // This swaps in the route's own list in place of the initial empty ArrayList, so edits to
        // either one show in both.
        images = route.image_list;

        // Only the group that get(1) returns is copied, so spots held under any other index or key
        // are left out of the draft.
        for (int i = 0; i < route.spots.get(1).size(); i++) {
            Spot s = route.spots.get(1).get(i);
            SpotDraft sd = new SpotDraft();

            sd.time = s.time;
            sd.spot_id = s.id;
            sd.ticket = s.ticket;
            sd.intro = s.intro;
            sd.spot_images = s.images;
            // spots is already a list here because field initializers run before the constructor
            // body.
            spots.add(sd);
        }
    }

    public List<String> images = new ArrayList<String>();
    public List<SpotDraft> spots = new ArrayList<SpotDraft>();

    public String title;
    public String desc;
    public String city;
    public String note;
    public String all_note;
    public String car_stay;

    /**
     * As a non-static inner class, each SpotDraft is bound to the RouteDraft instance that created
     * it.
     */
    public class SpotDraft {
        public String time;
        public int spot_id;
        public String ticket;
        public String intro;
        public String spot_images;
    }
}
