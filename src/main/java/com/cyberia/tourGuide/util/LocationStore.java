package com.cyberia.tourGuide.util;

import android.content.Context;

import com.cyberia.tourGuide.model.Location;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * The last known location, kept as JSON in PreferenceUtils' store. Before any fix it reads as an
 * empty, invalid Location (no city), never null.
 */
public class LocationStore {
    private static final String KEY_LOCATION = "key_last_location";

    public static Location loadLocation(Context context) {
        String json = PreferenceUtils.getString(context, KEY_LOCATION);
        Location location = null;
        // getString gives "" for a key never written, so an empty string means no fix has been
        // stored yet.
        if (json.length() > 0) {
            try {
                location = new Gson().fromJson(json, Location.class);
            } catch (JsonParseException e) {
                Logger.error(e, "Unreadable stored location");
            }
        }
        // A stored "null" or an unreadable entry both end here, so callers get an empty Location
        // rather than null.
        return location == null ? new Location() : location;
    }

    public static Location loadLastKnownLocation(Context context) {
        return loadLocation(context);
    }

    /** Kept for the location service, which stores each fix it gets here. */
    public static void saveLocation(Context context, Location location) {
        PreferenceUtils.putString(context, KEY_LOCATION, new Gson().toJson(location));
    }
}
