/*
 * Recreates Shop objects from a Parcel: createFromParcel forwards to parseParcel, which calls
 * Shop's Parcel constructor, while newArray forwards to createArray for an all-null array.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ShopCreator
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

    public Shop parseParcel(Parcel parcel) {
        return new Shop(parcel);
    }

    public Shop[] createArray(int i) {
        return new Shop[i];
    }
}
