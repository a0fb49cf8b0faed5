/*
 * Wraps a single splash image URL decoded by Gson and parcels it as one string.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SplashImg implements Parcelable{
    @SerializedName("image_url")
    public String image_url;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.image_url);
    }

    public SplashImg() {
    }

    /**
     * Reads back the single string that writeToParcel writes.
     */
    SplashImg(Parcel in) {
        this.image_url = in.readString();
    }

    public static final Creator<SplashImg> CREATOR = new SplashImgCreator();

    @Override
    public String toString() {
        // Builds ", name:" plus the URL, then "]". With a null URL the result is just "]".
        StringBuilder builder = new StringBuilder();
        if (image_url != null)
            builder.append(", name:").append(image_url);
        builder.append("]");
        return builder.toString();
    }
}
