/*
 * Recreates StartTime objects from a Parcel: createFromParcel forwards to parseParcel, which calls
 * StartTime's Parcel constructor, while newArray forwards to createArray for an all-null array.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

final class StartTimeCreator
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

    public StartTime parseParcel(Parcel parcel) {
        return new StartTime(parcel);
    }

    public StartTime[] createArray(int i) {
        return new StartTime[i];
    }
}
