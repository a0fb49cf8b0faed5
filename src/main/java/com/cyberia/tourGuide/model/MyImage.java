/*
 * Carries a stored picture's id and address from JSON, through the Gson names, and across a
 * Parcel. The Parcel constructor must read id and then image_url, the same order writeToParcel
 * writes them.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A picture the guide has stored on the server.
 */
public class MyImage implements Parcelable {
    @SerializedName("id")
    public int id;
    @SerializedName("image_url")
    public String image_url;

    public static final Parcelable.Creator<MyImage> CREATOR = new MyImageCreator();

    public MyImage() {
    }

    MyImage(Parcel in) {
        id = in.readInt();
        image_url = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(image_url);
    }

    /**
     * Wraps the "list" array of an answer. Gson fills it, so it stays null when the key is absent.
     */
    public static class ImageListResponse {
        @SerializedName("list")
        public List<MyImage> list;
    }
}
