/*
 * Parcelable.Creator for GuiderDetail: it rebuilds one from a Parcel through its constructor, or
 * allocates a typed array of the given size.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GuiderDetailCreator implements Parcelable.Creator {
    public GuiderDetail createFromParcel(Parcel in) {
        return new GuiderDetail(in);
    }

    public GuiderDetail[] newArray(int size) {
        return new GuiderDetail[size];
    }
}
