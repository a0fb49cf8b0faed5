/*
 * Recreates Wallet objects from a Parcel: createFromParcel forwards to parseParcel, which calls
 * Wallet's Parcel constructor, while newArray forwards to createArray for an all-null array.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

final class WalletCreator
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

    public Wallet parseParcel(Parcel parcel) {
        return new Wallet(parcel);
    }

    public Wallet[] createArray(int i) {
        return new Wallet[i];
    }
}
