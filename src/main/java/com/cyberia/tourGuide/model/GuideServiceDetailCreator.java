/*
 * Parcelable.Creator for GuideServiceDetail: createFromParcel delegates to the Parcel constructor,
 * and newArray allocates a null-filled typed array of the given size.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GuideServiceDetailCreator implements Parcelable.Creator {
    public GuideServiceDetail createFromParcel(Parcel in) {
        return new GuideServiceDetail(in);
    }

    public GuideServiceDetail[] newArray(int size) {
        return new GuideServiceDetail[size];
    }
}
