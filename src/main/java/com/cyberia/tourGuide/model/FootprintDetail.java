package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilt from a Parcel by FootprintDetailCreator; no caller reads a field of it, so it carries none.
 */
public class FootprintDetail implements Parcelable {
    public static final Parcelable.Creator<FootprintDetail> CREATOR = new FootprintDetailCreator();

    /**
     * Reads nothing, to match writeToParcel, which writes nothing; a new field must be added to
     * both.
     */
    FootprintDetail(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
