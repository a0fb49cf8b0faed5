/*
 * Gson target that reads one integer, itinerary_id, from a JSON response.
 */
package com.cyberia.tourGuide.model;

import com.google.gson.annotations.SerializedName;

public class AddItineraryResponse {

    @SerializedName("itinerary_id")
    public int itineraryId;
    
}
