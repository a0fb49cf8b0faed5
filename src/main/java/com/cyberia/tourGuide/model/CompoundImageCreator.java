/*
 * Recreates CompoundImage instances from a Parcel, with the untyped Parcelable.Creator methods
 * forwarding to typed equivalents.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

final class CompoundImageCreator
    implements Parcelable.Creator
{

    CompoundImageCreator()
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

    public CompoundImage parseParcel(Parcel parcel)
    {
        // Reading the fields is left entirely to the CompoundImage constructor that takes a
        // Parcel.
        return new CompoundImage(parcel);
    }

    public CompoundImage[] allocateArray(int i)
    {
        // Every slot starts out null.
        return new CompoundImage[i];
    }
}
