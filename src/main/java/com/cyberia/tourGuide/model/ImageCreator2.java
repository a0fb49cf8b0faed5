/*
 * Recreates Image objects from a Parcel: createFromParcel forwards to parseParcel, which calls
 * Image's Parcel constructor, and newArray forwards to createArray, which returns an array whose
 * elements all start as null.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

class ImageCreator2
implements Parcelable.Creator
{
    ImageCreator2(Spot spot) {
        this.spot = spot;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return parseParcel(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return createArray(i);
    }

    public Image parseParcel(Parcel parcel) {
        return new Image(parcel);
    }

    public Image[] createArray(int i) {
        return new Image[i];
    }

    final Spot spot;
}
