/*
 * Rebuilds DiscoverV3 objects from a Parcel for Android's Parcelable mechanism by passing the raw
 * Creator callbacks on to typed helpers.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

final class DiscoverV3Creator
    implements Parcelable.Creator
{

    DiscoverV3Creator()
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

    public DiscoverV3 parseParcel(Parcel parcel)
    {
        // All field reading happens in the DiscoverV3 Parcel constructor.
        return new DiscoverV3(parcel);
    }

    public DiscoverV3[] allocateArray(int i)
    {
        // Every slot starts out null.
        return new DiscoverV3[i];
    }
}
