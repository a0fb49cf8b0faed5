/*
 * Parcelable.Creator for GuiderModel: it rebuilds one from a Parcel through its constructor, or
 * allocates a typed array of the given size.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GuiderModelCreator implements Parcelable.Creator {
    public GuiderModel createFromParcel(Parcel in) {
        return new GuiderModel(in);
    }

    public GuiderModel[] newArray(int size) {
        return new GuiderModel[size];
    }
}
