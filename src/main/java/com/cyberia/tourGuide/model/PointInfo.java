/*
 * Moves a picked map point between the two screens as a Parcel. The constructor reads name, intro,
 * city, latitude, longitude and type in the order writeToParcel writes them, so a new field has to
 * be added to both in the same place.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A point picked on the map: SelectMapPointActivity fills its place, InputMapPointInfoActivity its
 * name, intro and type before posting it.
 */
public class PointInfo implements Parcelable {
    public String name;
    public String intro;
    public String city;
    /**
     * Coordinates are float, so a double given to them keeps only about seven significant digits.
     */
    public float latitude;
    public float longitude;
    public int type;

    public PointInfo() {
    }

    PointInfo(Parcel in) {
        name = in.readString();
        intro = in.readString();
        city = in.readString();
        latitude = in.readFloat();
        longitude = in.readFloat();
        type = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(intro);
        dest.writeString(city);
        dest.writeFloat(latitude);
        dest.writeFloat(longitude);
        dest.writeInt(type);
    }

    public static final Parcelable.Creator<PointInfo> CREATOR = new PointInfoCreator();
}
