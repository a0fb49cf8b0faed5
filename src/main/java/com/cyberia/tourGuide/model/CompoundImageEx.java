package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The CompoundImage that its own creator parcels; it adds nothing to it.
 */
public class CompoundImageEx extends CompoundImage {
    /**
     * Its own creator, so unparcelling gives back a CompoundImageEx rather than a plain
     * CompoundImage.
     */
    public static final Parcelable.Creator<CompoundImageEx> CREATOR = new CompoundImageExCreator();

    public CompoundImageEx() {
    }

    /**
     * super reads both addresses in the order CompoundImage.writeToParcel writes them.
     */
    CompoundImageEx(Parcel in) {
        super(in);
    }
}
