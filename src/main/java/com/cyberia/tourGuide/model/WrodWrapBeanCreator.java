/*
 * Recreates WrodWrapBean objects from a Parcel: the untyped createFromParcel forwards to
 * parseParcel, which calls WrodWrapBean's Parcel constructor, and newArray forwards to createArray
 * for an all-null array.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

final class WrodWrapBeanCreator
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

    public WrodWrapBean parseParcel(Parcel parcel) {
        return new WrodWrapBean(parcel);
    }

    public WrodWrapBean[] createArray(int i) {
        return new WrodWrapBean[i];
    }
}
