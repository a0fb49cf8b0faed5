/*
 * Parcelable.Creator for GuiderServiceDate: createFromParcel delegates to the Parcel constructor,
 * and newArray allocates a null-filled typed array of the given size.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GuiderServiceDateCreator implements Parcelable.Creator {
    public GuiderServiceDate createFromParcel(Parcel in) {
        return new GuiderServiceDate(in);
    }

    public GuiderServiceDate[] newArray(int size) {
        return new GuiderServiceDate[size];
    }
}
