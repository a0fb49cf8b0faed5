/*
 * Rebuilds AudioIntro objects from a Parcel for Android's Parcelable mechanism: createFromParcel
 * forwards to parseParcel, which calls AudioIntro's Parcel constructor, and newArray forwards to
 * createArray.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AudioIntroCreator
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

    public AudioIntro parseParcel(Parcel parcel) {
        return new AudioIntro(parcel);
    }

    public AudioIntro[] createArray(int i) {
        return new AudioIntro[i];
    }
}
