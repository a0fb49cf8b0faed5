/*
 * Recreates RouteDetailNew objects from a Parcel: the untyped createFromParcel forwards to
 * parseParcel, which calls RouteDetailNew's Parcel constructor, and newArray forwards to
 * createArray for an all-null array.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

final class RouteDetailNewCreator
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

    public RouteDetailNew parseParcel(Parcel parcel) {
        return new RouteDetailNew(parcel);
    }

    public RouteDetailNew[] createArray(int i) {
        return new RouteDetailNew[i];
    }
}
