/*
 * Parcelable.Creator for GuideCertificationInfo: it rebuilds an instance from a Parcel through the
 * matching constructor, or allocates a typed array of the requested size.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GuideCertificationInfoCreator implements Parcelable.Creator {
    public GuideCertificationInfo createFromParcel(Parcel in) {
        return new GuideCertificationInfo(in);
    }

    public GuideCertificationInfo[] newArray(int size) {
        return new GuideCertificationInfo[size];
    }
}
