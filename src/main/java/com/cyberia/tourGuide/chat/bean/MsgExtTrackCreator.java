/*
 * Supplies the Parcelable factory that rebuilds MsgExtTrack objects from a Parcel and allocates
 * typed arrays; both interface methods forward to the public helpers.
 */
package com.cyberia.tourGuide.chat.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class MsgExtTrackCreator implements Parcelable.Creator<MsgExtTrack> {
    @Override
    public MsgExtTrack createFromParcel(Parcel parcel) {
        return readTrack(parcel);
    }

    @Override
    public MsgExtTrack[] newArray(int size) {
        return newTrackArray(size);
    }

    /**
     * Delegates all field reading to the MsgExtTrack constructor that takes a Parcel.
     */
    public MsgExtTrack readTrack(Parcel in) {
        return new MsgExtTrack(in);
    }

    public MsgExtTrack[] newTrackArray(int size) {
        return new MsgExtTrack[size];
    }
}
