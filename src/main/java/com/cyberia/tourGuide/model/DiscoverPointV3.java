/*
 * Keeps one discover spot that is read through getters and carried in Parcels. Its only
 * constructor rebuilds it from a Parcel, so instances come from DiscoverPointV3.CREATOR, for
 * example when DiscoverV3 reads its point list.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A spot shown in the discover list with its cover and the number of routes through it.
 */
public class DiscoverPointV3 implements Parcelable {
    private int id;
    private String name;
    private String cover;
    private int routeNum;

    /**
     * Reads an int, two strings and then an int, the exact order writeToParcel writes, so any
     * change must be made in both places.
     */
    DiscoverPointV3(Parcel in) {
        id = in.readInt();
        name = in.readString();
        cover = in.readString();
        routeNum = in.readInt();
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public int getRouteNum() {
        return routeNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(cover);
        dest.writeInt(routeNum);
    }

    public static final Parcelable.Creator<DiscoverPointV3> CREATOR = new DiscoverPointV3Creator();
}
