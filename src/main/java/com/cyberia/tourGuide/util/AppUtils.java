package com.cyberia.tourGuide.util;

import android.content.Context;

import com.cyberia.tourGuide.model.User;

/**
 * App-wide flags in PreferenceUtils' store; the user calls are UserStore's.
 */
public class AppUtils {
    /**
     * Preference keys; renaming one loses the stored value on existing installs.
     */
    private static final String KEY_FIRST_LAUNCH = "key_first_launch";
    private static final String KEY_ACTIVITY_TIPS = "key_activity_tips";

    /** True until setFirstLaunch has been called once on this install. */
    public static boolean firstLaunch(Context context) {
        return PreferenceUtils.getBoolean(context, KEY_FIRST_LAUNCH, true);
    }

    /**
     * Stored as false, so firstLaunch returns false from then on.
     */
    public static void setFirstLaunch(Context context) {
        PreferenceUtils.putBoolean(context, KEY_FIRST_LAUNCH, false);
    }

    public static boolean getActivityTips(Context context) {
        // False until setActivityTips stores true.
        return PreferenceUtils.getBoolean(context, KEY_ACTIVITY_TIPS, false);
    }

    public static void setActivityTips(Context context, boolean shown) {
        PreferenceUtils.putBoolean(context, KEY_ACTIVITY_TIPS, shown);
    }

    public static User getUser(Context context) {
        return UserStore.getUser(context);
    }

    /** The avatar URL the signed-in user had before the last change, or null. */
    public static String getOldAvatarUrl(Context context) {
        return UserStore.getOldAvatarUrl(context);
    }
}
