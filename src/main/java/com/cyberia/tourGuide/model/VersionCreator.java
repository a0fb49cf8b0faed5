/*
 * Recreates Version objects from a Parcel: createFromParcel forwards to parseParcel, which calls
 * Version's Parcel constructor, while newArray forwards to createArray for an all-null array.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

final class VersionCreator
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

    public Version parseParcel(Parcel parcel) {
        return new Version(parcel);
    }

    public Version[] createArray(int i) {
        return new Version[i];
    }
}
