package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilt from a Parcel by GuiderDetailCreator; no caller reads a field of it, so it carries none.
 */
public class GuiderDetail implements Parcelable {
    public static final Parcelable.Creator<GuiderDetail> CREATOR = new GuiderDetailCreator();

    /**
     * Reads nothing, to match writeToParcel, which writes nothing; a new field must be added to
     * both.
     */
    GuiderDetail(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
