/*
 * A banner trip's title and cover image, flattened into a Parcel as two strings.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A trip shown as a page of the discovery banner.
 */
public class Trip implements Parcelable {
    public String title;
    public String coverImage;

    /**
     * Reads the strings in the order writeToParcel writes them, title first; changing one order
     * without the other swaps the fields.
     */
    Trip(Parcel in) {
        title = in.readString();
        coverImage = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(coverImage);
    }

    public static final Parcelable.Creator<Trip> CREATOR = new TripCreator();
}
