package com.cyberia.tourGuide.util;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyberia.tourGuide.model.Location;

/**
 * TourUtils' guide-view helpers under the names the route and map screens use.
 */
public class GuiderViewUtils {
    /** Appended to a cover URL for its thumbnail, as TourUtils.IMAGE_THUMB_SUFFIX. */
    public static String coverSuffix = TourUtils.IMAGE_THUMB_SUFFIX;
    /** The city the user is in; its city stays null until one is known. */
    public static Location cityInfo = new Location();

    public static void setLevelIcon(Context context, ImageView view, int level) {
        TourUtils.setLevelIcon(context, view, level);
    }

    public static void setGenderIcon(Context context, TextView view, boolean isFemale, int position) {
        TourUtils.setGenderIcon(context, view, isFemale, position);
    }

    /** True when the user is not signed in and the login screen was opened instead. */
    public static boolean isActionBlocked(Activity activity, int requestCode) {
        return TourUtils.checkLoginOrRedirect(activity, requestCode);
    }
}
