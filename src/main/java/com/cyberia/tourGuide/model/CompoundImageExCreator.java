/*
 * Recreates CompoundImageEx instances from a Parcel, with the untyped Parcelable.Creator methods
 * forwarding to typed equivalents.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

final class CompoundImageExCreator
    implements Parcelable.Creator
{

    CompoundImageExCreator()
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

    public CompoundImageEx parseParcel(Parcel parcel)
    {
        // Reading the fields is left entirely to the CompoundImageEx constructor that takes a
        // Parcel.
        return new CompoundImageEx(parcel);
    }

    public CompoundImageEx[] allocateArray(int i)
    {
        // Every slot starts out null.
        return new CompoundImageEx[i];
    }
}
