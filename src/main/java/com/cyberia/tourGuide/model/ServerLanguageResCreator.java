/*
 * Recreates ServerLanguageRes objects from a Parcel: the untyped createFromParcel forwards to
 * parseParcel, which calls ServerLanguageRes's Parcel constructor, and newArray forwards to
 * createArray for an all-null array.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ServerLanguageResCreator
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

    public ServerLanguageRes parseParcel(Parcel parcel) {
        return new ServerLanguageRes(parcel);
    }

    public ServerLanguageRes[] createArray(int i) {
        return new ServerLanguageRes[i];
    }
}
