/*
 * Recreates CityDiscoverPop objects from a Parcel: the untyped createFromParcel forwards to
 * parseParcel, which calls CityDiscoverPop's Parcel constructor, and newArray forwards to
 * createArray for an all-null array.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

final class CityDiscoverPopCreator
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

    public CityDiscoverPop parseParcel(Parcel parcel) {
        return new CityDiscoverPop(parcel);
    }

    public CityDiscoverPop[] createArray(int i) {
        return new CityDiscoverPop[i];
    }
}
