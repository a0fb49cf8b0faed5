/*
 * Parcelable.Creator for HomeBanner: it builds an instance from a Parcel via its constructor, or
 * allocates a typed array of that size.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

final class HomeBannerCreator implements Parcelable.Creator {
    public HomeBanner createFromParcel(Parcel in) {
        return new HomeBanner(in);
    }

    public HomeBanner[] newArray(int size) {
        return new HomeBanner[size];
    }
}
