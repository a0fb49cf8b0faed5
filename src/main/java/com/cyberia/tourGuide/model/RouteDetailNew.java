/*
 * Carries the full detail of one route as Gson decodes it from JSON: route texts, prices and
 * discount, guide profile, a guide username and password, images, labels, service dates and spots
 * both keyed and flat. It is Parcelable so it can travel between Android components. writeToParcel
 * writes every field in one fixed sequence, and the Parcel constructor reads them in exactly that
 * sequence. Nested service dates and spots are rebuilt through their own CREATOR or class loader.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Map;

public class RouteDetailNew implements Parcelable {
    @SerializedName("id")
    public int id;
    @SerializedName("all_note")
    public String all_note;
    @SerializedName("all_time")
    public String all_time;
    @SerializedName("desc")
    public String desc;
    @SerializedName("expenses")
    public String expenses;

    @SerializedName("guide_age")
    public int guide_age;
    @SerializedName("guide_avatar")
    public String guide_avatar;
    @SerializedName("change_desc")
    public String change_desc;// 行程备忘

    @SerializedName("meet_desc")
    public String meet_desc;// 集合说明
    @SerializedName("meet_image")
    public String meet_image;// 集合说明图片,多个以逗号隔开

    @SerializedName("preorder_desc")
    public String preorder_desc;// 提前预定说明

    @SerializedName("fee_desc")
    public String fee_desc;// 费用说明

    @SerializedName("guide_gender")
    public String guide_gender;
    @SerializedName("guide_id")
    public int guide_id;
    @SerializedName("like")
    public int like;

    @SerializedName("guide_level")
    public int guide_level;
    @SerializedName("guide_name")
    public String guide_name;
    @SerializedName("guide_trade_num")
    public int guide_trade_num;
    @SerializedName("info")
    public String info;
    @SerializedName("note")
    public String note;

    @SerializedName("phone")
    public String phone;
    @SerializedName("price")
    public String price;

    @SerializedName("route_star")
    public int route_star;

    @SerializedName("city")
    public String city;

    /**
     * Written with writeTypedList, so each element's contents go in without a class name and must
     * be read back with GuiderServiceDate.CREATOR.
     */
    @SerializedName("service_data")
    public ArrayList<GuiderServiceDate> service_data;

    @SerializedName("im_username")
    public String imGuideUsername;
    @SerializedName("im_password")
    public String imGuidePassword;
    @SerializedName("title")
    public String title;
    @SerializedName("work_date")
    public String work_date;

    @SerializedName("car_stay")
    public String car_stay;

    @SerializedName("image_list")
    public ArrayList<String> image_list;

    /**
     * Has no JSON key annotation and is kept apart from comment_num. It is set through
     * setCommentCount and travels in the parcel between image_list and comment_num.
     */
    private int commentCount;
    @SerializedName("comment_num")
    public int comment_num;// 评论数
    @SerializedName("bring_num")
    public int bring_num;

    //路线标签
    @SerializedName("label")
    public ArrayList<String> label;

    /**
     * Groups spots under Integer keys, each key mapping to its own list of RouteSports.
     */
    @SerializedName("spots")
    public Map<Integer, ArrayList<RouteSports>> spots;

    /**
     * Holds spots as a single flat list, alongside the keyed spots map.
     */
    @SerializedName("routespots")
    public ArrayList<RouteSports> routespots;
    //0:不是  1：是
    @SerializedName("is_activity")
    public int activityType;
    //原价
    @SerializedName("discount_price")
    public String discountPrice;
    //新价格
    @SerializedName("suggest_price")
    public String suggestPrice;
    //折扣率
    @SerializedName("discount")
    public double discount;
    //集合数量
    @SerializedName("tourists_num")
    public int tourists_num;

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    /**
     * Leaves all fields at their defaults so Gson or callers can fill them.
     */
    public RouteDetailNew() {
    }

    @Override
    public int describeContents() {
        // Zero means none of the parcelled contents are file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The writes below must match the reads in the Parcel constructor one for one. Each read
        // takes the next value whatever its name, so one missing or swapped line misaligns every
        // field after it.
        dest.writeInt(this.id);
        dest.writeString(this.all_note);
        dest.writeString(this.all_time);
        dest.writeString(this.desc);
        dest.writeString(this.expenses);
        dest.writeInt(this.guide_age);
        dest.writeString(this.guide_avatar);
        dest.writeString(this.change_desc);
        dest.writeString(this.meet_desc);
        dest.writeString(this.meet_image);
        dest.writeString(this.preorder_desc);
        dest.writeString(this.fee_desc);
        dest.writeString(this.guide_gender);
        dest.writeInt(this.guide_id);
        dest.writeInt(this.like);
        dest.writeInt(this.guide_level);
        dest.writeString(this.guide_name);
        dest.writeInt(this.guide_trade_num);
        dest.writeString(this.info);
        dest.writeString(this.note);
        dest.writeString(this.phone);
        dest.writeString(this.price);
        dest.writeInt(this.route_star);
        dest.writeString(this.city);
        // writeTypedList writes the count and then each element's contents. A null list is written
        // as -1 and comes back as null.
        dest.writeTypedList(this.service_data);
        dest.writeString(this.imGuideUsername);
        dest.writeString(this.imGuidePassword);
        dest.writeString(this.title);
        dest.writeString(this.work_date);
        dest.writeString(this.car_stay);
        dest.writeStringList(this.image_list);
        dest.writeInt(this.commentCount);
        dest.writeInt(this.comment_num);
        dest.writeInt(this.bring_num);
        dest.writeStringList(this.label);
        // writeMap tags each Integer key and ArrayList value with its type, so every RouteSports
        // inside the lists is stored with its class name.
        dest.writeMap(this.spots);
        dest.writeTypedList(this.routespots);
        dest.writeInt(this.activityType);
        dest.writeString(this.discountPrice);
        dest.writeString(this.suggestPrice);
        // discount is the only floating value in this class, and it is paired with readDouble in
        // the constructor.
        dest.writeDouble(this.discount);
        dest.writeInt(this.tourists_num);
    }

    protected RouteDetailNew(Parcel in) {
        // Mirrors writeToParcel exactly. For example, guide_age is the sixth value written, so it
        // must be the sixth value read, right after expenses.
        this.id = in.readInt();
        this.all_note = in.readString();
        this.all_time = in.readString();
        this.desc = in.readString();
        this.expenses = in.readString();
        this.guide_age = in.readInt();
        this.guide_avatar = in.readString();
        this.change_desc = in.readString();
        this.meet_desc = in.readString();
        this.meet_image = in.readString();
        this.preorder_desc = in.readString();
        this.fee_desc = in.readString();
        this.guide_gender = in.readString();
        this.guide_id = in.readInt();
        this.like = in.readInt();
        this.guide_level = in.readInt();
        this.guide_name = in.readString();
        this.guide_trade_num = in.readInt();
        this.info = in.readString();
        this.note = in.readString();
        this.phone = in.readString();
        this.price = in.readString();
        this.route_star = in.readInt();
        this.city = in.readString();
        // Must use the same element type that writeTypedList wrote. Any other creator would
        // misread the bytes.
        this.service_data = in.createTypedArrayList(GuiderServiceDate.CREATOR);
        this.imGuideUsername = in.readString();
        this.imGuidePassword = in.readString();
        this.title = in.readString();
        this.work_date = in.readString();
        this.car_stay = in.readString();
        this.image_list = in.createStringArrayList();
        this.commentCount = in.readInt();
        this.comment_num = in.readInt();
        this.bring_num = in.readInt();
        this.label = in.createStringArrayList();
        // readHashMap returns a raw HashMap, which is assigned here unchecked. RouteSports' class
        // loader resolves the class names stored with the parcelled spot objects inside each list.
        this.spots = in.readHashMap(RouteSports.class.getClassLoader());
        this.routespots = in.createTypedArrayList(RouteSports.CREATOR);
        this.activityType = in.readInt();
        this.discountPrice = in.readString();
        this.suggestPrice = in.readString();
        this.discount = in.readDouble();
        this.tourists_num = in.readInt();
    }

    /**
     * Android looks up this static field to rebuild a RouteDetailNew from a parcel.
     */
    public static final Creator<RouteDetailNew> CREATOR = new RouteDetailNewCreator();
}
