/*
 * Parcelable.Creator for GuideList: it builds an instance from a Parcel via its constructor, or
 * allocates a typed array of that size.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GuideListCreator implements Parcelable.Creator {
    public GuideList createFromParcel(Parcel in) {
        return new GuideList(in);
    }

    public GuideList[] newArray(int size) {
        return new GuideList[size];
    }
}
