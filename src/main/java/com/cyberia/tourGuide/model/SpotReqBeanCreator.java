/*
 * Recreates SpotReqBean objects from a Parcel: the untyped createFromParcel forwards to
 * parseParcel, which calls SpotReqBean's Parcel constructor, and newArray forwards to createArray
 * for an all-null array.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

final class SpotReqBeanCreator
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

    public SpotReqBean parseParcel(Parcel parcel) {
        return new SpotReqBean(parcel);
    }

    public SpotReqBean[] createArray(int i) {
        return new SpotReqBean[i];
    }
}
