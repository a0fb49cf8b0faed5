/*
 * Recreates ScenicDetails.ServiceInfo objects from a Parcel: createFromParcel forwards to
 * parseParcel, which calls the nested type's Parcel constructor, and newArray forwards to
 * createArray. No ScenicDetails instance is needed, so ServiceInfo must be a static nested class.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ServiceInfoCreator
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

    public com.cyberia.tourGuide.model.ScenicDetails.ServiceInfo parseParcel(Parcel parcel) {
        return new com.cyberia.tourGuide.model.ScenicDetails.ServiceInfo(parcel);
    }

    public com.cyberia.tourGuide.model.ScenicDetails.ServiceInfo[] createArray(int i) {
        return new com.cyberia.tourGuide.model.ScenicDetails.ServiceInfo[i];
    }
}
