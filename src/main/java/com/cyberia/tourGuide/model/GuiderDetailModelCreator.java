/*
 * Parcelable.Creator that produces GuiderDetailModle objects: it rebuilds one from a Parcel
 * through its constructor, or allocates a typed array of that size.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GuiderDetailModelCreator implements Parcelable.Creator {
    public GuiderDetailModle createFromParcel(Parcel in) {
        return new GuiderDetailModle(in);
    }

    public GuiderDetailModle[] newArray(int size) {
        return new GuiderDetailModle[size];
    }
}
