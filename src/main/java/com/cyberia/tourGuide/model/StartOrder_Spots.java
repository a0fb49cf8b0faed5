package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilt from a Parcel by StartOrderSpotsCreator; no caller reads a field of it, so it carries none.
 */
public class StartOrder_Spots implements Parcelable {
    public static final Parcelable.Creator<StartOrder_Spots> CREATOR = new StartOrderSpotsCreator();

    /**
     * Reads nothing because writeToParcel writes nothing; change both together to keep the Parcel
     * in step.
     */
    StartOrder_Spots(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
