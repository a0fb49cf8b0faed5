/*
 * Recreates ScenicSpot objects from a Parcel: createFromParcel forwards to parseParcel, which
 * calls ScenicSpot's Parcel constructor, while newArray forwards to createArray for an all-null
 * array.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ScenicSpotCreator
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

    public ScenicSpot parseParcel(Parcel parcel) {
        return new ScenicSpot(parcel);
    }

    public ScenicSpot[] createArray(int i) {
        return new ScenicSpot[i];
    }
}
