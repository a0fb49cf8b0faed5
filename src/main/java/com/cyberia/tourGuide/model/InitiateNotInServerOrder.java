/*
 * Holds one draft order that the server has not yet confirmed, combining the order's times and id
 * with the guide's profile, price, phone and invitation status. Gson fills the fields from the
 * JSON keys named in the SerializedName annotations. The Parcelable methods let the order travel
 * between Android components: writeToParcel flattens the thirteen fields in a fixed order, and the
 * Parcel constructor reads them back in that same order.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 这里的order是尚未被服务器确认 , 处于草案的订单小类
 * 添加功能 : 实现Parcelable接口.该接口用于序列化数据，但是性能却比Serializable高.
 * 1 Parcel.read()时,读取参数的顺序必须与writeToParcel时的顺序一致.
 */

public class InitiateNotInServerOrder implements Parcelable{

    @SerializedName("act_end_time") //动态活动结束时间（非必须）
    private String act_end_time;

    @SerializedName("act_start_time") //act_start_time 动态活动开始时间（非必须）
    private String act_start_time;

    @SerializedName("end_time") //天款订单结束时间（非必须）
    private String end_time;

    @SerializedName("start_time") //start_time 天款订单开始时间（非必须）
    private String start_time;

    @SerializedName("trade_id") // 订单id
    private int trade_id;

//    Tour Guide Side
    @SerializedName("avatar") // 导游的头像链接.
    private String avatar;

    @SerializedName("gender") // 导游的性别.
    private int gender;

    @SerializedName("nickname") // 导游的昵称
    private String nickName;

    @SerializedName("price") // 导游服务价格 / T
    private double price;

    @SerializedName("title") // 导游的动态标题
    private String title;

    @SerializedName("trade_status") // 导游处理用户订单邀请的状态
    private int tradeStatus;

    @SerializedName("phone") // 导游的手机号码
    private String phone;

    @SerializedName("guide_id") // 导游ID
    private int guide_id;

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and primitives, with no file descriptors
        // or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the parcel format; the Parcel constructor must read the same types
        // in the same sequence, or every later field is misread. Null strings are allowed, because
        // Parcel.writeString stores null and readString returns it.
        dest.writeString(this.act_end_time);
        dest.writeString(this.act_start_time);
        dest.writeString(this.end_time);
        dest.writeString(this.start_time);
        // Primitive fields are written even if never set, so an unfilled order comes back with 0
        // for trade_id, gender, price, tradeStatus and guide_id.
        dest.writeInt(this.trade_id);

        dest.writeString(this.avatar);
        dest.writeInt(this.gender);
        dest.writeString(this.nickName);
        // Price is written as a double and must be read back with readDouble; reading it as an int
        // would shift all the bytes that follow.
        dest.writeDouble(this.price);
        dest.writeString(this.title);
        dest.writeInt(this.tradeStatus);
        dest.writeString(this.phone);
        dest.writeInt(this.guide_id);
    }

    /**
     * Leaves every string null and every number 0 until setters or JSON binding fill them.
     */
    public InitiateNotInServerOrder() {
    }

    /**
     * Mirrors writeToParcel step by step. For example, swapping the reads of avatar and gender
     * would load a string's bytes as an int and misalign nickName, price and every field after
     * them.
     */
    protected InitiateNotInServerOrder(Parcel in) {
        this.act_end_time = in.readString();
        this.act_start_time = in.readString();
        this.end_time = in.readString();
        this.start_time = in.readString();
        this.trade_id = in.readInt();
        this.avatar = in.readString();
        this.gender = in.readInt();
        this.nickName = in.readString();
        this.price = in.readDouble();
        this.title = in.readString();
        this.tradeStatus = in.readInt();
        this.phone = in.readString();
        this.guide_id = in.readInt();

    }

    /**
     * Android looks up this public static field by the exact name CREATOR to rebuild the object
     * from a parcel.
     */
    public static final Parcelable.Creator<InitiateNotInServerOrder> CREATOR = new InitiateNotInServerOrderCreator();

    @Override
    public String toString() {
        // String fields are printed in quotes, except phone, and null values appear as the text
        // null.
        return "InitiateNotInServerOrder{" +
                "act_end_time='" + act_end_time + '\'' +
                ", act_start_time='" + act_start_time + '\'' +
                ", end_time='" + end_time + '\'' +
                ", start_time='" + start_time + '\'' +
                ", trade_id=" + trade_id +
                ", avatar='" + avatar + '\'' +
                ", gender=" + gender +
                ", nickName='" + nickName + '\'' +
                ", price=" + price +
                ", title='" + title + '\'' +
                ", tradeStatus=" + tradeStatus +
                ", phone=" + phone +
                ", guide_id=" + guide_id +
                '}';
    }

    public String getAct_end_time() {
        return act_end_time;
    }

    public void setAct_end_time(String act_end_time) {
        this.act_end_time = act_end_time;
    }

    public String getAct_start_time() {
        return act_start_time;
    }

    public void setAct_start_time(String act_start_time) {
        this.act_start_time = act_start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public int getTrade_id() {
        return trade_id;
    }

    public void setTrade_id(int trade_id) {
        this.trade_id = trade_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTradeStatus() {
        return tradeStatus;
    }

    public void setTradeStatus(int tradeStatus) {
        this.tradeStatus = tradeStatus;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * The accessor name differs from the field, but Gson binds by field and annotation, so the
     * JSON key stays guide_id.
     */
    public int getGuideId() {
        return guide_id;
    }

    public void setGuideId(int guide_id) {
        this.guide_id = guide_id;
    }
}
