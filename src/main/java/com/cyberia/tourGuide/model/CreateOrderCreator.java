/*
 * Rebuilds CreateOrder objects from a Parcel for Android's Parcelable mechanism by passing the raw
 * Creator callbacks on to typed helpers.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

final class CreateOrderCreator
    implements Parcelable.Creator
{

    CreateOrderCreator()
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

    public CreateOrder parseParcel(Parcel parcel)
    {
        // All field reading happens in the CreateOrder Parcel constructor.
        return new CreateOrder(parcel);
    }

    public CreateOrder[] allocateArray(int i)
    {
        // Every slot starts out null.
        return new CreateOrder[i];
    }
}
