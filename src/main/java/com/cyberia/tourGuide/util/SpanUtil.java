/*
 * Passes the list, the index and the colour code unchanged to TourUtils.highlightListItem and
 * returns the Spanned it builds.
 */
package com.cyberia.tourGuide.util;

import android.text.Spanned;

import java.util.ArrayList;

/**
 * TourUtils.highlightListItem under another class name.
 */
public class SpanUtil {

    public static Spanned highlightListItem(ArrayList<String> items, int i, String colorCode) {
        return TourUtils.highlightListItem(items, i, colorCode);
    }
}
