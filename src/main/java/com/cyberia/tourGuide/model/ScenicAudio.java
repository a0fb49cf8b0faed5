package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilt from a Parcel by ScenicAudioCreator; no caller reads a field of it, so it carries none.
 */
public class ScenicAudio implements Parcelable {
    public static final Parcelable.Creator<ScenicAudio> CREATOR = new ScenicAudioCreator();

    ScenicAudio(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, matching the empty Parcel constructor; a new field must be added to both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
