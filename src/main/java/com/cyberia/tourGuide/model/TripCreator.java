/*
 * Recreates Trip objects from a Parcel: createFromParcel forwards to parseParcel, which calls
 * Trip's Parcel constructor, while newArray forwards to createArray for an all-null array.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

final class TripCreator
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

    public Trip parseParcel(Parcel parcel) {
        return new Trip(parcel);
    }

    public Trip[] createArray(int i) {
        return new Trip[i];
    }
}
