/*
 * Keeps the helper names some screens call and forwards each to a TourUtils method, passing the
 * arguments through and returning its result (getCurrentDate adds the current time), so behaviour
 * lives only in TourUtils and a change there reaches both names.
 */
package com.cyberia.tourGuide.util;

import android.app.Activity;
import android.content.Context;
import android.text.Spanned;
import android.widget.TextView;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.Date;
import java.util.Set;

/**
 * TourUtils' helpers under the names some screens use; each one calls its TourUtils twin.
 */
public class ConstTools {

    /** True when the user is not signed in and the login screen was opened instead. */
    public static boolean makeSureLogin(Activity activity, int requestCode) {
        return TourUtils.checkLoginOrRedirect(activity, requestCode);
    }

    public static void reLogin(Activity activity, int requestCode) {
        TourUtils.gotoLogin(activity, requestCode);
    }

    /**
     * Hands the Volley error and the activity on; whatever is shown to the user is decided in
     * handleVolleyError.
     */
    public static void parseServerErrorResponse(Activity activity, VolleyError error) {
        TourUtils.handleVolleyError(activity, error);
    }

    /**
     * Error codes map to text through TourUtils.bookingErrorText.
     */
    public static String getServerErrorInfo(int code) {
        return TourUtils.bookingErrorText(code);
    }

    public static int getCurrentVersion(Activity activity) {
        return TourUtils.getVersionCode(activity);
    }

    /**
     * Formats the moment of the call with the given pattern; the pattern is TourUtils.formatDate's
     * to interpret.
     */
    public static String getCurrentDate(String format) {
        return TourUtils.formatDate(new Date(), format);
    }

    public static String formatPrice(String price) {
        return TourUtils.formatNumber(price);
    }

    /**
     * Declares NumberFormatException, which the one-argument form does not; the price and
     * precision go to TourUtils.formatFixed as given.
     */
    public static String formatPrice(String price, int precision) throws NumberFormatException {
        return TourUtils.formatFixed(price, precision);
    }

    public static String getSmallImgPath(String url) {
        return TourUtils.thumbUrl(url);
    }

    public static Set<String> filteSetLists(Set<String> set, String str, int commaOffset) {
        return TourUtils.toggleInSet(set, str, commaOffset);
    }

    public static Spanned getColorRoutes(ArrayList<String> items, int i, String colorCode) {
        return TourUtils.highlightListItem(items, i, colorCode);
    }

    public static Spanned getFormatColorStr(String message, String colorCode, String label, String content) {
        return TourUtils.highlightText(message, colorCode, label, content);
    }

    public static void setTextViewIcon(Context context, TextView view, int drawable, int position) {
        TourUtils.setIconDrawable(context, view, drawable, position);
    }

    /**
     * The female flag, not a drawable id, selects the icon; position is passed on as with
     * setTextViewIcon.
     */
    public static void setTextViewFemal(Context context, TextView view, boolean isFemale, int position) {
        TourUtils.setGenderIcon(context, view, isFemale, position);
    }
}
