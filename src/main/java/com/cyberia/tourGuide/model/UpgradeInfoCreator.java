/*
 * Recreates UpgradeInfo objects from a Parcel: the untyped createFromParcel forwards to
 * parseParcel, which calls UpgradeInfo's Parcel constructor, and newArray forwards to createArray
 * for an all-null array.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

final class UpgradeInfoCreator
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

    public UpgradeInfo parseParcel(Parcel parcel) {
        return new UpgradeInfo(parcel);
    }

    public UpgradeInfo[] createArray(int i) {
        return new UpgradeInfo[i];
    }
}
