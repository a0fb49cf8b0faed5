/*
 * Recreates StartOrder_Spots objects from a Parcel: the untyped createFromParcel forwards to
 * parseParcel, which calls StartOrder_Spots's Parcel constructor, and newArray forwards to
 * createArray, returning an all-null array.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

final class StartOrderSpotsCreator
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

    public StartOrder_Spots parseParcel(Parcel parcel) {
        return new StartOrder_Spots(parcel);
    }

    public StartOrder_Spots[] createArray(int i) {
        return new StartOrder_Spots[i];
    }
}
