package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilt from a Parcel by ShopCreator; no caller reads a field of it, so it carries none.
 */
public class Shop implements Parcelable {
    public static final Parcelable.Creator<Shop> CREATOR = new ShopCreator();

    /**
     * Reads nothing because writeToParcel writes nothing; the two must change together or the
     * Parcel falls out of step.
     */
    Shop(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
