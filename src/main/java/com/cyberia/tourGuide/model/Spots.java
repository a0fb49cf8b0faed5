/*
 * Describes a spot that Gson fills from JSON keys and that passes between components as a
 * Parcelable. Equality and hashing rest on id alone, so two Spots with the same id count as one in
 * sets and maps, whatever their other fields hold. isSelected is local UI state with its own
 * accessors.
 */
package com.cyberia.tourGuide.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Spots implements Parcelable {
    @SerializedName("cover")
    public String coverUrl;
    @SerializedName("id")
    public int id;
    /**
     * When the no-arg constructor is used, a JSON object without latitude or longitude leaves the
     * value at -1.
     */
    @SerializedName("latitude")
    public float latitude = -1;
    @SerializedName("longitude")
    public float longitude = -1;
    @SerializedName("name")
    public String name;
    @SerializedName("route_num")
    public int route_num;
    @SerializedName("spot_type")
    public int spot_type;
    @SerializedName("title")
    public String title;
    /**
     * bitmap and isSelected are never written to the Parcel, so a copy rebuilt from one has bitmap
     * null and isSelected false.
     */
    @SerializedName("bitmap")
    public Bitmap bitmap;
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public Spots() {

    }

    public static final Creator<Spots> CREATOR = new SpotsCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(coverUrl);
        parcel.writeInt(id);
        parcel.writeFloat(latitude);
        parcel.writeFloat(longitude);
        parcel.writeString(name);
        parcel.writeInt(route_num);
        parcel.writeInt(spot_type);
        parcel.writeString(title);
    }

    /**
     * Reads in the same order writeToParcel writes: coverUrl, id, latitude, longitude, name,
     * route_num, spot_type, title.
     */
    Spots(Parcel in) {
        coverUrl = in.readString();
        id = in.readInt();
        latitude = in.readFloat();
        longitude = in.readFloat();
        name = in.readString();
        route_num = in.readInt();
        spot_type = in.readInt();
        title = in.readString();
    }

    public static class SpotList extends PageResult<Spots> {
        @SerializedName("display_title")
        public String displayTitle;

        /**
         * list and pagination come from PageResult; only displayTitle is declared here.
         */
        @Override
        public String toString() {
            return "SpotList [list=" + list + ", pagination=" + pagination + ", displayTitle=" + displayTitle + "]";
        }

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Spots spots = (Spots) o;
        return id == spots.id;
    }

    @Override
    public int hashCode() {
        // Returns id directly, which agrees with equals comparing only id; for example, two Spots
        // with id 7 both hash to 7.
        return id;
    }
}
