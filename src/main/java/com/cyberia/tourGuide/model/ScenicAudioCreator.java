/*
 * Recreates ScenicAudio objects from a Parcel: the untyped createFromParcel forwards to
 * parseParcel, which calls ScenicAudio's Parcel constructor, and newArray forwards to createArray
 * for an all-null array.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ScenicAudioCreator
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

    public ScenicAudio parseParcel(Parcel parcel) {
        return new ScenicAudio(parcel);
    }

    public ScenicAudio[] createArray(int i) {
        return new ScenicAudio[i];
    }
}
