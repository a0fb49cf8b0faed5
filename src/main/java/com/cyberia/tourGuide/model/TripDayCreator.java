/*
 * Recreates TripDay objects from a Parcel: createFromParcel forwards to parseParcel, which calls
 * TripDay's Parcel constructor, while newArray forwards to createArray for an all-null array.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

final class TripDayCreator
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

    public TripDay parseParcel(Parcel parcel) {
        return new TripDay(parcel);
    }

    public TripDay[] createArray(int i) {
        return new TripDay[i];
    }
}
