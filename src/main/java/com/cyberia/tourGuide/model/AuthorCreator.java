/*
 * Recreates Author objects from a Parcel: createFromParcel forwards to parseParcel, which calls
 * Author's Parcel constructor, while newArray forwards to createArray for an all-null array.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AuthorCreator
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

    public Author parseParcel(Parcel parcel) {
        return new Author(parcel);
    }

    public Author[] createArray(int i) {
        return new Author[i];
    }
}
