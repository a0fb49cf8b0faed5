/*
 * Parcelable.Creator for FootprintDetail: it rebuilds an instance from a Parcel through its
 * constructor, or allocates a typed array of given size.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

final class FootprintDetailCreator implements Parcelable.Creator {
    public FootprintDetail createFromParcel(Parcel in) {
        return new FootprintDetail(in);
    }

    public FootprintDetail[] newArray(int size) {
        return new FootprintDetail[size];
    }
}
