/*
 * Recreates DiscoverBanner instances from a Parcel, with the untyped Parcelable.Creator methods
 * forwarding to typed equivalents.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

final class DiscoverBannerCreator
    implements Parcelable.Creator
{

    DiscoverBannerCreator()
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

    public DiscoverBanner parseParcel(Parcel parcel)
    {
        // Reading the fields is left entirely to the DiscoverBanner constructor that takes a
        // Parcel.
        return new DiscoverBanner(parcel);
    }

    public DiscoverBanner[] allocateArray(int i)
    {
        // Every slot starts out null.
        return new DiscoverBanner[i];
    }
}
