/*
 * Rebuilds Destiny objects from a Parcel for Android's Parcelable mechanism by passing the raw
 * Creator callbacks on to typed helpers.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

final class DestinyCreator
    implements Parcelable.Creator
{

    DestinyCreator()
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

    public Destiny parseParcel(Parcel parcel)
    {
        // All field reading happens in the Destiny Parcel constructor.
        return new Destiny(parcel);
    }

    public Destiny[] allocateArray(int i)
    {
        // Every slot starts out null.
        return new Destiny[i];
    }
}
