/*
 * Keeps a route category's name and type, which code can set and which Parcels carry between
 * components.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A route category (name and type) that opens the route list.
 */
public class HomeMiddleModel implements Parcelable {
    private String name;
    private int type;

    public HomeMiddleModel() {
    }

    /**
     * Reads the string name before the int type, matching writeToParcel; reading them in any other
     * order would misread the parcel.
     */
    HomeMiddleModel(Parcel in) {
        name = in.readString();
        type = in.readInt();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(type);
    }

    public static final Parcelable.Creator<HomeMiddleModel> CREATOR = new HomeMiddleModelCreator();
}
