/*
 * Rebuilds CityTag objects from a Parcel for Android's Parcelable mechanism by passing the untyped
 * Creator callbacks on to typed helpers.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

final class CityTagCreator
    implements Parcelable.Creator
{

    CityTagCreator()
    {
    }

    @Override
    public Object createFromParcel(Parcel parcel)
    {
        return parseParcel(parcel);
    }

    @Override
    public Object[] newArray(int i)
    {
        return allocateArray(i);
    }

    public CityTag parseParcel(Parcel parcel)
    {
        // All field reading happens in the CityTag constructor that takes a Parcel.
        return new CityTag(parcel);
    }

    public CityTag[] allocateArray(int i)
    {
        // Every slot starts out null.
        return new CityTag[i];
    }
}
