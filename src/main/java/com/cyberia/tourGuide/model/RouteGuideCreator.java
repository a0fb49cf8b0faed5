/*
 * Recreates RouteGuide objects from a Parcel: createFromParcel forwards to parseParcel, which
 * calls RouteGuide's Parcel constructor, while newArray forwards to createArray for an all-null
 * array.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

final class RouteGuideCreator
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

    public RouteGuide parseParcel(Parcel parcel) {
        return new RouteGuide(parcel);
    }

    public RouteGuide[] createArray(int i) {
        return new RouteGuide[i];
    }
}
