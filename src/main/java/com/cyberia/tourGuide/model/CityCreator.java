/*
 * Recreates City objects from a Parcel: createFromParcel forwards to parseParcel, which calls
 * City's Parcel constructor, while newArray forwards to createArray for an all-null array.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

final class CityCreator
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

    public City parseParcel(Parcel parcel) {
        return new City(parcel);
    }

    public City[] createArray(int i) {
        return new City[i];
    }
}
