/*
 * Recreates Bill objects from a Parcel: createFromParcel forwards to parseParcel, which calls
 * Bill's Parcel constructor, while newArray forwards to createArray for an all-null array.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

final class BillCreator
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

    public Bill parseParcel(Parcel parcel) {
        return new Bill(parcel);
    }

    public Bill[] createArray(int i) {
        return new Bill[i];
    }
}
