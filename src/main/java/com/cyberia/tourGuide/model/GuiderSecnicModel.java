/*
 * Carries one scenic spot's name from the JSON key scenic_name into Parcels and back.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A scenic spot of a guide's route (GuiderRouteModel.spots and spot_list).
 */
public class GuiderSecnicModel implements Parcelable {
    @SerializedName("scenic_name")
    public String scenic_name;

    /**
     * Reads the single string that writeToParcel writes; a new field must be added to both methods
     * at the same position.
     */
    GuiderSecnicModel(Parcel in) {
        scenic_name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(scenic_name);
    }

    public static final Parcelable.Creator<GuiderSecnicModel> CREATOR = new GuiderSecnicModelCreator();
}
