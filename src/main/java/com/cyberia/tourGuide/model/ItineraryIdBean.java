/*
 * Carries one itinerary id, which Gson reads from the "itinerary_id" key.
 */
package com.cyberia.tourGuide.model;

import com.google.gson.annotations.SerializedName;

public class ItineraryIdBean {
    @SerializedName("itinerary_id")
    public int itineraryId;
}
