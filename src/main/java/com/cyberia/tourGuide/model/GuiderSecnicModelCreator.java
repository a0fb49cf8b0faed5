/*
 * Parcelable.Creator for GuiderSecnicModel: createFromParcel delegates to the Parcel constructor,
 * and newArray allocates a null-filled typed array of the given size.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GuiderSecnicModelCreator implements Parcelable.Creator {
    public GuiderSecnicModel createFromParcel(Parcel in) {
        return new GuiderSecnicModel(in);
    }

    public GuiderSecnicModel[] newArray(int size) {
        return new GuiderSecnicModel[size];
    }
}
