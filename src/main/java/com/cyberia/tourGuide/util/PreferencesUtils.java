package com.cyberia.tourGuide.util;

import android.content.Context;

/**
 * Reads the store that PreferenceUtils writes.
 */
public class PreferencesUtils {

    public static int getInt(Context context, String key, int defValue) {
        // As with SharedPreferences, a key that holds a non-int value throws ClassCastException.
        return PreferenceUtils.prefs(context).getInt(key, defValue);
    }
}
