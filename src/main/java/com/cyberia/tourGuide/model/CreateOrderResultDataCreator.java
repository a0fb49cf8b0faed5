/*
 * Rebuilds CreateOrderResultData objects from a Parcel, with the untyped Parcelable.Creator
 * callbacks forwarding to helpers typed to that class.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

final class CreateOrderResultDataCreator
    implements Parcelable.Creator
{

    CreateOrderResultDataCreator()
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

    public CreateOrderResultData parseParcel(Parcel parcel)
    {
        // Reading the fields is left entirely to the CreateOrderResultData constructor that takes
        // a Parcel.
        return new CreateOrderResultData(parcel);
    }

    public CreateOrderResultData[] allocateArray(int i)
    {
        // Every slot starts out null.
        return new CreateOrderResultData[i];
    }
}
