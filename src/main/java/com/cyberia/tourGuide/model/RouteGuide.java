/*
 * Models one guide as decoded by Gson, with profile, tags, level, distance and coordinates, and
 * makes it Parcelable. writeToParcel and the Parcel constructor move the fields in the same fixed
 * order. The nested RouteGuideList type carries a page of such guides through PageResult.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RouteGuide implements Parcelable {
    @SerializedName("age")
    public int age;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("cover")
    public String cover;
    @SerializedName("dist")
    public float dist;
    @SerializedName("gender")
    public int gender;
    @SerializedName("id")
    public int id;
    @SerializedName("intro")
    public String intro;
    @SerializedName("is_car")
    public int is_car;
    @SerializedName("label")
    public ArrayList<String> label;
    @SerializedName("latitude")
    public double latitude;
    @SerializedName("level")
    public int level;
    @SerializedName("longitude")
    public double longitude;
    @SerializedName("name")
    public String name;

    /**
     * Returns id under a guide-specific getter name; there is no separate guide id field.
     */
    public int getGuide_id() {
        return this.id;
    }

    /**
     * Package-private, so only classes in this package can call it. Its reads must follow
     * writeToParcel's order exactly, from age through name.
     */
    RouteGuide(Parcel in) {
        this.age = in.readInt();
        this.avatar = in.readString();
        this.cover = in.readString();
        this.dist = in.readFloat();
        this.gender = in.readInt();
        this.id = in.readInt();
        this.intro = in.readString();
        this.is_car = in.readInt();
        this.label = in.createStringArrayList();
        this.latitude = in.readDouble();
        this.level = in.readInt();
        this.longitude = in.readDouble();
        this.name = in.readString();
    }

    /**
     * A page of RouteGuide entries. Its toString prints the inherited list and pagination fields.
     */
    public static class RouteGuideList extends PageResult<RouteGuide> {
        @Override
        public String toString() {
            return "ScenicList [list=" + list + ", pagination=" + pagination
                    + "]";
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.age);
        dest.writeString(this.avatar);
        dest.writeString(this.cover);
        // dist is a float and pairs with readFloat. Reading it as a double would consume eight
        // bytes instead of four and shift every later field.
        dest.writeFloat(this.dist);
        dest.writeInt(this.gender);
        dest.writeInt(this.id);
        dest.writeString(this.intro);
        dest.writeInt(this.is_car);
        dest.writeStringList(this.label);
        dest.writeDouble(this.latitude);
        dest.writeInt(this.level);
        dest.writeDouble(this.longitude);
        dest.writeString(this.name);
    }

    public static final Parcelable.Creator<RouteGuide> CREATOR = new RouteGuideCreator();
}
