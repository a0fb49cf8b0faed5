/*
 * Recreates Spot objects from a Parcel: createFromParcel forwards to parseParcel, which calls
 * Spot's Parcel constructor, while newArray forwards to createArray for an all-null array.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

final class SpotCreator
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

    public Spot parseParcel(Parcel parcel) {
        return new Spot(parcel);
    }

    public Spot[] createArray(int i) {
        return new Spot[i];
    }
}
