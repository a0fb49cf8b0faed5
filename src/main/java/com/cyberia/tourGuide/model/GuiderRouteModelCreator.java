/*
 * Parcelable.Creator for GuiderRouteModel: createFromParcel delegates to the Parcel constructor,
 * and newArray allocates a null-filled typed array of the given size.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GuiderRouteModelCreator implements Parcelable.Creator {
    public GuiderRouteModel createFromParcel(Parcel in) {
        return new GuiderRouteModel(in);
    }

    public GuiderRouteModel[] newArray(int size) {
        return new GuiderRouteModel[size];
    }
}
