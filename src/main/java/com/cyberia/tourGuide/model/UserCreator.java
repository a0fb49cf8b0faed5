/*
 * Recreates User objects from a Parcel: createFromParcel forwards to parseParcel, which calls
 * User's Parcel constructor, while newArray forwards to createArray for an all-null array.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

final class UserCreator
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

    public User parseParcel(Parcel parcel) {
        return new User(parcel);
    }

    public User[] createArray(int i) {
        return new User[i];
    }
}
