package com.cyberia.tourGuide.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * An audio intro that PlaybackService plays; its cover bitmap is set once loaded and is not
 * parcelled.
 */
public class AudioIntro implements Parcelable {
    public Bitmap imageBitmap;

    /**
     * Reads nothing, so imageBitmap is null on any copy rebuilt from a parcel and must be loaded
     * again.
     */
    AudioIntro(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<AudioIntro> CREATOR = new AudioIntroCreator();
}
