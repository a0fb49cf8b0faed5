/*
 * Recreates ScenicDetails objects from a Parcel: the untyped createFromParcel forwards to
 * parseParcel, which calls ScenicDetails's Parcel constructor, and newArray forwards to
 * createArray for an all-null array.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ScenicDetailsCreator
implements Parcelable.Creator
{
    @Override
    public Object createFromParcel(Parcel parcel) {
        return parseParcel(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return createArray(i);
    }

    public ScenicDetails parseParcel(Parcel parcel) {
        return new ScenicDetails(parcel);
    }

    public ScenicDetails[] createArray(int i) {
        return new ScenicDetails[i];
    }
}
