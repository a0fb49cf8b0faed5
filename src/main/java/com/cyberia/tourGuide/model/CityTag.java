package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilt from a parcel by CityTagCreator; no caller reads a field of it, so it carries none.
 */
public class CityTag implements Parcelable {
    public static final Parcelable.Creator<CityTag> CREATOR = new CityTagCreator();

    public CityTag() {
    }

    /**
     * Reads nothing, to match writeToParcel, which writes nothing; a new field must be added to
     * both.
     */
    CityTag(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
