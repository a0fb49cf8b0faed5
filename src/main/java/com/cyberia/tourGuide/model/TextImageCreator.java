/*
 * Rebuilds CompoundImage.TextImage objects from a Parcel, with the untyped Parcelable.Creator
 * callbacks forwarding to helpers typed to that nested class.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

final class TextImageCreator
    implements Parcelable.Creator
{

    TextImageCreator()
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

    public com.cyberia.tourGuide.model.CompoundImage.TextImage parseParcel(Parcel parcel)
    {
        // The fully qualified name targets the nested TextImage class of CompoundImage, and that
        // class's Parcel constructor does all the reading.
        return new com.cyberia.tourGuide.model.CompoundImage.TextImage(parcel);
    }

    public com.cyberia.tourGuide.model.CompoundImage.TextImage[] allocateArray(int i)
    {
        // Every slot starts out null.
        return new com.cyberia.tourGuide.model.CompoundImage.TextImage[i];
    }
}
