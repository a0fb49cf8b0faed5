/*
 * Holds a route summary as decoded by Gson: route texts, price, guide profile, service dates,
 * spots under Integer keys and images. It is Parcelable. Three containers are created at
 * declaration, and the Parcel constructor fills those existing containers in place instead of
 * assigning new ones. Every other field is assigned directly, in the same order that writeToParcel
 * writes it.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Routes implements Parcelable {
    @SerializedName("city")
    public String city;
    @SerializedName("route_id")
    public int route_id;
    @SerializedName("title")
    public String title;
    /**
     * Created at declaration because the Parcel constructor calls readStringList on this list,
     * which adds into an existing list and would fail on null.
     */
    @SerializedName("image_list")
    public List<String> image_list = new ArrayList<String>();
    @SerializedName("note")
    public String note;
    @SerializedName("car_stay")
    public String car_stay;
    @SerializedName("comment_num")
    public int comment_num;
    @SerializedName("price")
    public String price;
    @SerializedName("phone")
    public String phone;
    /**
     * Unlike the int fields around it, bring_num is a String, so it goes through writeString and
     * readString.
     */
    @SerializedName("bring_num")
    public String bring_num;
    @SerializedName("desc")
    public String desc;
    @SerializedName("all_note")
    public String all_note;
    @SerializedName("label")
    public ArrayList<String> label;
    @SerializedName("info")
    public String info;

    /**
     * guide_id is a String here, so its parcel slot is a string, not an int.
     */
    @SerializedName("guide_id")
    public String guide_id;
    @SerializedName("guide_avatar")
    public String guide_avatar;
    @SerializedName("guide_name")
    public String guide_name;
    @SerializedName("guide_level")
    public int guide_level;
    @SerializedName("guide_age")
    public int guide_age;
    @SerializedName("guide_gender")
    public String guide_gender;
    @SerializedName("all_time")
    public String all_time;
    @SerializedName("expenses")
    public String expenses;


    @SerializedName("route_star")
    public int route_star;
    @SerializedName("guide_trade_num")
    public int guide_trade_num;
    @SerializedName("service_data")
    public ArrayList<GuiderServiceDate> service_data;

    /**
     * Created at declaration because readMap in the Parcel constructor puts entries into this map.
     * When Gson builds the object through the no-argument constructor, these empty defaults stay
     * in place for keys missing from the JSON.
     */
    @SerializedName("spots")
    public Map<Integer, List<Spot>> spots = new HashMap<Integer, List<Spot>>();

    /**
     * Filled in place by readTypedList, which needs an existing list.
     */
    @SerializedName("imageList")
    public List<Image> imageList = new ArrayList<Image>();

    /**
     * Field initializers still run, so image_list, spots and imageList start empty instead of
     * null.
     */
    public Routes() {
    }

    /**
     * Field initializers run before this body, so image_list, spots and imageList already exist
     * when the read calls fill them.
     */
    public Routes(Parcel in) {
        this.city = in.readString();
        this.route_id = in.readInt();
        this.title = in.readString();
        // Fills the existing list in place, sized by the count that writeStringList wrote.
        in.readStringList(this.image_list);
        this.note = in.readString();
        this.car_stay = in.readString();
        this.comment_num = in.readInt();
        this.price = in.readString();
        this.phone = in.readString();
        this.bring_num = in.readString();
        this.desc = in.readString();
        this.all_note = in.readString();
        this.label = in.createStringArrayList();
        this.info = in.readString();
        this.guide_id = in.readString();
        this.guide_avatar = in.readString();
        this.guide_name = in.readString();
        this.guide_level = in.readInt();
        this.guide_age = in.readInt();
        this.guide_gender = in.readString();
        this.all_time = in.readString();
        this.expenses = in.readString();
        this.route_star = in.readInt();
        this.guide_trade_num = in.readInt();
        this.service_data = in.createTypedArrayList(GuiderServiceDate.CREATOR);
        // Adds entries into the existing spots map. RouteSports' class loader resolves the class
        // names stored with the values.
        in.readMap(this.spots, RouteSports.class.getClassLoader());
        // Rebuilds each element with Image.CREATOR and appends it to the existing imageList.
        in.readTypedList(this.imageList, Image.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the constructor's read order exactly, ending with spots and
        // then imageList.
        dest.writeString(this.city);
        dest.writeInt(this.route_id);
        dest.writeString(this.title);
        dest.writeStringList(this.image_list);
        dest.writeString(this.note);
        dest.writeString(this.car_stay);
        dest.writeInt(this.comment_num);
        dest.writeString(this.price);
        dest.writeString(this.phone);
        dest.writeString(this.bring_num);
        dest.writeString(this.desc);
        dest.writeString(this.all_note);
        dest.writeStringList(this.label);
        dest.writeString(this.info);
        dest.writeString(this.guide_id);
        dest.writeString(this.guide_avatar);
        dest.writeString(this.guide_name);
        dest.writeInt(this.guide_level);
        dest.writeInt(this.guide_age);
        dest.writeString(this.guide_gender);
        dest.writeString(this.all_time);
        dest.writeString(this.expenses);
        dest.writeInt(this.route_star);
        dest.writeInt(this.guide_trade_num);
        dest.writeTypedList(this.service_data);
        dest.writeMap(this.spots);
        dest.writeTypedList(this.imageList);
    }

    /**
     * Android looks up this static field to rebuild a Routes object from a parcel.
     */
    public static Parcelable.Creator<Routes> CREATOR = new RoutesCreator();
}
