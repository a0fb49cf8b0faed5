/*
 * Parcels only the two HomeBase fields, name and imageUrl, so a restaurant is passed between
 * components with just those.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A restaurant on the home page: name and image come from HomeBase.
 */
public class HomeRestuarant extends HomeBase {
    public static final Parcelable.Creator<HomeRestuarant> CREATOR = new HomeRestuarantCreator();

    public HomeRestuarant() {
    }

    /**
     * Assigns the inherited fields directly, in the same order that writeToParcel writes them.
     */
    HomeRestuarant(Parcel in) {
        name = in.readString();
        imageUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(imageUrl);
    }
}
