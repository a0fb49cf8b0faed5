/*
 * Recreates RouteSports objects from a Parcel: the untyped createFromParcel forwards to
 * parseParcel, which calls RouteSports's Parcel constructor, and newArray forwards to createArray
 * for an all-null array.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

final class RouteSportsCreator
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

    public RouteSports parseParcel(Parcel parcel) {
        return new RouteSports(parcel);
    }

    public RouteSports[] createArray(int i) {
        return new RouteSports[i];
    }
}
