/*
 * Parcelable.Creator for GuiderVoucher: it rebuilds one from a Parcel through its constructor, or
 * allocates a typed array of the given size.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GuiderVoucherCreator implements Parcelable.Creator {
    public GuiderVoucher createFromParcel(Parcel in) {
        return new GuiderVoucher(in);
    }

    public GuiderVoucher[] newArray(int size) {
        return new GuiderVoucher[size];
    }
}
