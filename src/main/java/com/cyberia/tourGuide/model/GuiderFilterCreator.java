/*
 * Parcelable.Creator for GuiderFilter: it rebuilds one from a Parcel through its constructor, or
 * allocates a typed array of the given size.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GuiderFilterCreator implements Parcelable.Creator {
    public GuiderFilter createFromParcel(Parcel in) {
        return new GuiderFilter(in);
    }

    public GuiderFilter[] newArray(int size) {
        return new GuiderFilter[size];
    }
}
