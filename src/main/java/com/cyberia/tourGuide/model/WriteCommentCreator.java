/*
 * Recreates WriteComment objects from a Parcel: the untyped createFromParcel forwards to
 * parseParcel, which calls WriteComment's Parcel constructor, and newArray forwards to createArray
 * for an all-null array.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

final class WriteCommentCreator
implements Parcelable.Creator
{
    @Override
    public Object createFromParcel(Parcel parcel) {
        return parseParcel(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return createArray(i);
    }

    public WriteComment parseParcel(Parcel parcel) {
        return new WriteComment(parcel);
    }

    public WriteComment[] createArray(int i) {
        return new WriteComment[i];
    }
}
