/*
 * Holds a category that Gson fills from the id, name and iconX3 keys, or that code builds from id
 * and name alone. All three fields pass through Parcels in a fixed order.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A route category of the home page, with the icon shown for it.
 */
public class HomeRouteCategory implements Parcelable {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("iconX3")
    private String iconX3;

    public static final Parcelable.Creator<HomeRouteCategory> CREATOR = new HomeRouteCategoryCreator();

    public HomeRouteCategory() {
    }

    /**
     * Leaves iconX3 null, so getIconX3 returns null, and callers that show the icon must handle
     * that case.
     */
    public HomeRouteCategory(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Reads an int and then two strings, mirroring writeToParcel.
     */
    HomeRouteCategory(Parcel in) {
        id = in.readInt();
        name = in.readString();
        iconX3 = in.readString();
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIconX3() {
        return iconX3;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(iconX3);
    }
}
