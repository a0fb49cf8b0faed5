/*
 * Holds a started trade order with contact phone, route title, nickname, gender, label, avatar,
 * trade status and a list of StartOrder_Spots. Gson fills it from the JSON keys shown, and it
 * moves between Android components as a Parcelable. writeToParcel writes the spots list first and
 * then the scalar fields, and the protected Parcel constructor reads them back in that same order.
 * The nested list is rebuilt through StartOrder_Spots.CREATOR. Getters and setters hand the stored
 * references in and out as they are.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StartOrder implements Parcelable {

    /**
     * spots : [{"spot_id":1,"spot_type":1,"spot_name":"吐鲁番广场","start_time":"起始时间","end_time":"结束时间","travel_time":60}]
     * phone : phone
     * route_title :目的地
     * nickname : nickname的值
     * trade_id : id
     * gender : 0
     * label : label
     * avatar : avatar
     * trade_status : 0
     */

    @SerializedName("phone")
    private String phone;
    @SerializedName("route_title")
    private String route_title;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("trade_id")
    private int trade_id;
    @SerializedName("gender")
    private int gender;
    @SerializedName("label")
    private String label;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("trade_status")
    private int trade_status;
    /**
     * Gson fills this from the JSON array under spots; when the key is absent it stays null.
     */
    @SerializedName("spots")
    private List<StartOrder_Spots> spots;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes a length prefix, or -1 for a null list, then each element;
        // createTypedArrayList reads that back and returns null for -1.
        dest.writeTypedList(this.spots);
        dest.writeString(this.phone);
        dest.writeString(this.route_title);
        dest.writeString(this.nickname);
        dest.writeInt(this.trade_id);
        dest.writeInt(this.gender);
        dest.writeString(this.label);
        dest.writeString(this.avatar);
        dest.writeInt(this.trade_status);
    }

    public StartOrder() {
    }

    protected StartOrder(Parcel in) {
        // This must match writeToParcel's order: spots, phone, route_title, nickname, trade_id,
        // gender, label, avatar, trade_status. Any mismatch shifts every later read.
        this.spots = in.createTypedArrayList(StartOrder_Spots.CREATOR);
        this.phone = in.readString();
        this.route_title = in.readString();
        this.nickname = in.readString();
        this.trade_id = in.readInt();
        this.gender = in.readInt();
        this.label = in.readString();
        this.avatar = in.readString();
        this.trade_status = in.readInt();
    }

    public static final Creator<StartOrder> CREATOR = new StartOrderCreator();

    /**
     * Returns the stored list itself, so a caller that changes it changes this order's spots.
     */
    public List<StartOrder_Spots> getSpots() {
        return spots;
    }

    /**
     * Stores the caller's list reference as is; later changes to that list show up here.
     */
    public void setSpots(List<StartOrder_Spots> spots) {
        this.spots = spots;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRoute_title() {
        return route_title;
    }

    public void setRoute_title(String route_title) {
        this.route_title = route_title;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getTrade_id() {
        return trade_id;
    }

    public void setTrade_id(int trade_id) {
        this.trade_id = trade_id;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getTrade_status() {
        return trade_status;
    }

    public void setTrade_status(int trade_status) {
        this.trade_status = trade_status;
    }
}
