/*
 * Recreates Routes objects from a Parcel: createFromParcel forwards to parseParcel, which calls
 * Routes's Parcel constructor, while newArray forwards to createArray for an all-null array.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

final class RoutesCreator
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

    public Routes parseParcel(Parcel parcel) {
        return new Routes(parcel);
    }

    public Routes[] createArray(int i) {
        return new Routes[i];
    }
}
