/*
 * Recreates TokenInfo objects from a Parcel: createFromParcel forwards to parseParcel, which calls
 * TokenInfo's Parcel constructor, while newArray forwards to createArray for an all-null array.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

final class TokenInfoCreator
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

    public TokenInfo parseParcel(Parcel parcel) {
        return new TokenInfo(parcel);
    }

    public TokenInfo[] createArray(int i) {
        return new TokenInfo[i];
    }
}
