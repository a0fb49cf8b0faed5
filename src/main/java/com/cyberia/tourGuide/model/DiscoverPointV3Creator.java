/*
 * Recreates DiscoverPointV3 instances from a Parcel, with the untyped Parcelable.Creator methods
 * forwarding to typed equivalents.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

final class DiscoverPointV3Creator
    implements Parcelable.Creator
{

    DiscoverPointV3Creator()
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

    public DiscoverPointV3 parseParcel(Parcel parcel)
    {
        // Reading the fields is left entirely to the DiscoverPointV3 constructor that takes a
        // Parcel.
        return new DiscoverPointV3(parcel);
    }

    public DiscoverPointV3[] allocateArray(int i)
    {
        // Every slot starts out null.
        return new DiscoverPointV3[i];
    }
}
