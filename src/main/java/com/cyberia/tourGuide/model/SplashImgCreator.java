/*
 * Recreates SplashImg objects from a Parcel: createFromParcel forwards to parseParcel, which calls
 * SplashImg's Parcel constructor, while newArray forwards to createArray for an all-null array.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

final class SplashImgCreator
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

    public SplashImg parseParcel(Parcel parcel) {
        return new SplashImg(parcel);
    }

    public SplashImg[] createArray(int i) {
        return new SplashImg[i];
    }
}
