/*
 * Recreates StartOrder objects from a Parcel: createFromParcel forwards to parseParcel, which
 * calls StartOrder's Parcel constructor, while newArray forwards to createArray for an all-null
 * array.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

final class StartOrderCreator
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

    public StartOrder parseParcel(Parcel parcel) {
        return new StartOrder(parcel);
    }

    public StartOrder[] createArray(int i) {
        return new StartOrder[i];
    }
}
