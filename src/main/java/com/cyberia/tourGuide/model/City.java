/*
 * Carries a city between the server's JSON, which Gson maps onto the annotated fields, and Android
 * parcels, where the Parcel constructor reads name, code and location back in the order
 * writeToParcel wrote them.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A city to choose: its name, its code (the English name the server keys on) and where it lies.
 */
public class City implements Parcelable {
    @SerializedName("name")
    public String name;
    @SerializedName("code")
    public String code;
    @SerializedName("location")
    public Location location;

    public static final Parcelable.Creator<City> CREATOR = new CityCreator();

    public City() {
    }

    /**
     * Reads in write order; swapping the two string reads would silently exchange name and code.
     */
    City(Parcel in) {
        name = in.readString();
        code = in.readString();
        // The nested Location is rebuilt by its own creator, found through Location's class
        // loader, and a location written as null comes back as null.
        location = in.readParcelable(Location.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(code);
        dest.writeParcelable(location, flags);
    }

    /**
     * Wrapper that Gson fills from the "list" key of the city list answer.
     */
    public static class CityList {
        @SerializedName("list")
        public List<City> list;
    }
}
