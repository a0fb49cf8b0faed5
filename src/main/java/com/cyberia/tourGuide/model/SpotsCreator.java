/*
 * Recreates Spots objects from a Parcel: createFromParcel forwards to parseParcel, which calls
 * Spots's Parcel constructor, while newArray forwards to createArray for an all-null array.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

final class SpotsCreator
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

    public Spots parseParcel(Parcel parcel) {
        return new Spots(parcel);
    }

    public Spots[] createArray(int i) {
        return new Spots[i];
    }
}
