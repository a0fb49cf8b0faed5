package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Answer of the restaurant detail request; the screens that load it read none of its fields.
 */
public class HomeRestuarantDetail implements Parcelable {
    public static final Parcelable.Creator<HomeRestuarantDetail> CREATOR = new HomeRestuarantDetailCreator();

    public HomeRestuarantDetail() {
    }

    HomeRestuarantDetail(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, matching the empty Parcel constructor; a field added to one must be added to
     * the other at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
