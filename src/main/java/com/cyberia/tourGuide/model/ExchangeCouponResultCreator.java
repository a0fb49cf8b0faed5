/*
 * Android's Parcelable.Creator for ExchangeCouponResult: it rebuilds one through that class's
 * Parcel constructor, or allocates an empty array of the requested size.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ExchangeCouponResultCreator implements Parcelable.Creator {
    public ExchangeCouponResult createFromParcel(Parcel in) {
        return new ExchangeCouponResult(in);
    }

    public ExchangeCouponResult[] newArray(int size) {
        return new ExchangeCouponResult[size];
    }
}
