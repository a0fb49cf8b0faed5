/*
 * Stores and reads small strings, ints and booleans in the app's default SharedPreferences; every
 * read and write goes through prefs, and writes are applied asynchronously.
 */
package com.cyberia.tourGuide.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Small values kept in the app's default SharedPreferences. PreferencesUtils reads the same store.
 */
public class PreferenceUtils {

    /**
     * Going through the application context means any Activity or Service reaches the same store,
     * and package visibility lets PreferencesUtils read it too.
     */
    static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public static void putString(Context context, String key, String value) {
        // apply returns before the disk write finishes, but a read that follows in this process
        // already sees the new value.
        prefs(context).edit().putString(key, value).apply();
    }

    public static void save(Context context, String key, String value) {
        putString(context, key, value);
    }

    /**
     * A key never written reads as "".
     */
    public static String getString(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }
}
