/*
 * Reads the language names from the JSON "list" key and carries them across a Parcel as a string
 * list.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The languages a guide can offer, by name.
 */
public class ServerLanguageRes implements Parcelable {
    @SerializedName("list")
    private List<String> list;

    public static final Parcelable.Creator<ServerLanguageRes> CREATOR = new ServerLanguageResCreator();

    public ServerLanguageRes() {
    }

    ServerLanguageRes(Parcel in) {
        // createStringArrayList returns null when writeStringList was given null, so an unfilled
        // list is still null after the trip.
        list = in.createStringArrayList();
    }

    public List<String> getList() {
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(list);
    }
}
