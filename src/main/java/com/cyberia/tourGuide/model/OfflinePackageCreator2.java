/*
 * Recreates ScenicDetails.OfflinePackage objects from a Parcel: createFromParcel forwards to
 * parseParcel, which calls the nested type's Parcel constructor, and newArray forwards to
 * createArray. The constructor call needs no ScenicDetails instance, so OfflinePackage must be a
 * static nested class.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

final class OfflinePackageCreator2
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

    public com.cyberia.tourGuide.model.ScenicDetails.OfflinePackage parseParcel(Parcel parcel) {
        return new com.cyberia.tourGuide.model.ScenicDetails.OfflinePackage(parcel);
    }

    public com.cyberia.tourGuide.model.ScenicDetails.OfflinePackage[] createArray(int i) {
        return new com.cyberia.tourGuide.model.ScenicDetails.OfflinePackage[i];
    }
}
