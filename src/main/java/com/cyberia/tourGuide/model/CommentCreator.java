/*
 * Rebuilds Comment objects from a Parcel, with the raw Creator callbacks handing off to typed
 * helpers that return Comment.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

final class CommentCreator
    implements Parcelable.Creator
{

    CommentCreator()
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

    public Comment parseParcel(Parcel parcel)
    {
        // The Comment Parcel constructor decides what is read and in what order.
        return new Comment(parcel);
    }

    public Comment[] allocateArray(int i)
    {
        // Every slot starts out null.
        return new Comment[i];
    }
}
