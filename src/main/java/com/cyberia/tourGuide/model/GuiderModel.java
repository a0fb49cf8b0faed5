/*
 * Summary of one guide: identity, avatar and cover images, position, level, labels and distance.
 * Gson maps it from JSON and it is parcelled field by field. GuiderModelPage pages these through
 * PageResult.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

/**
 * 向导模型。
 * 一个数据结构。
 */
public class GuiderModel implements Parcelable {
    //年龄
    @SerializedName("age")
    public int age;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("cover")
    public String cover;
    @SerializedName("gender")
    public int gender;
    @SerializedName("id")
    public int id;
    @SerializedName("intro")
    public String intro;
    @SerializedName("latitude")
    public double latitude;
    @SerializedName("longitude")
    public double longitude;
    /**
     * Gson keeps this empty default when the key is missing. A JSON null, or a null string read
     * from a Parcel, replaces it with null.
     */
    @SerializedName("name")
    public String name = "";
    // 评分
    @SerializedName("level")
    public int level;
    //标签
    @SerializedName("label")
    public String[] label;
    //距离用户的距离
    @SerializedName("dist")
    public double dist;

    public GuiderModel() {

    }



    /**
     * Reads the twelve values in the same order writeToParcel writes them, age first and dist
     * last. label uses createStringArray to match writeStringArray.
     */
    protected GuiderModel(Parcel in) {
        age = in.readInt();
        avatar = in.readString();
        cover = in.readString();
        gender = in.readInt();
        id = in.readInt();
        intro = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        name = in.readString();
        level = in.readInt();
        label = in.createStringArray();
        dist = in.readDouble();

    }

    public static final Creator<GuiderModel> CREATOR = new GuiderModelCreator();

    /**
     * Uses Arrays.toString for label, so the array contents are printed rather than an object
     * reference.
     */
    @Override
    public String toString() {
        return "GuiderModel{" +
                "age=" + age +
                ", avatar='" + avatar + '\'' +
                ", cover='" + cover + '\'' +
                ", gender=" + gender +
                ", id=" + id +
                ", intro='" + intro + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", name='" + name + '\'' +
                ", level=" + level +
                ", label=" + Arrays.toString(label) +
                ", dist=" + dist +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(age);
        dest.writeString(avatar);
        dest.writeString(cover);
        dest.writeInt(gender);
        dest.writeInt(id);
        dest.writeString(intro);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(name);
        dest.writeInt(level);
        dest.writeStringArray(label);
        dest.writeDouble(dist);
    }
    /**状态标识*/
    public enum Status{
        UNPUBLISH, UPDATED, IDLE;
    }
    /**
     * Static nested PageResult of guides. Its toString prints the inherited list and pagination.
     */
    public static class GuiderModelPage extends PageResult<GuiderModel> {

        @Override
        public String toString() {
            return "TripList [list=" + list + ", pagination=" + pagination
                    + "]";
        }
    }
}
