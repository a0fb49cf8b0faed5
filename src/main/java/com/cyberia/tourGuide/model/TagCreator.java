/*
 * Recreates Tag objects from a Parcel: createFromParcel forwards to parseParcel, which calls Tag's
 * Parcel constructor, while newArray forwards to createArray for an all-null array.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

final class TagCreator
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

    public Tag parseParcel(Parcel parcel) {
        return new Tag(parcel);
    }

    public Tag[] createArray(int i) {
        return new Tag[i];
    }
}
