/*
 * Represents one spot on a route as decoded by Gson, and doubles as a marker entry. The header,
 * footer and other flags, set through the boolean constructors or setters, mark entries that are
 * not real spots. A comment count and one GuiderComment can also be attached. All fields, flags
 * included, pass through the parcel in one fixed order shared by writeToParcel and the Parcel
 * constructor.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RouteSports implements Parcelable {
    @SerializedName("intro")
    public String intro;// 描述
    @SerializedName("id")
    public int id;// id
    @SerializedName("scenic_name")
    public String scenicName;// 景点名字
    @SerializedName("ticket")
    public String ticket;// 门票
    @SerializedName("time")
    public String time;// 时间
    @SerializedName("latitude")
    public double latitude;
    @SerializedName("longitude")
    public double longitude;
    @SerializedName("type")
    public int type;
    @SerializedName("image_list")
    public ArrayList<String> image_list;// 图像

    @SerializedName("day")
    public int day;//第几天

    @SerializedName("isShowDay")
    public int isShowDay;

    @SerializedName("images")
    public String images;

    /**
     * These five fields have no JSON key annotation and start at false, 0 and null. They hold the
     * marker flags and the attached comment data.
     */
    private boolean isHeader = false;// 是否是头部
    private boolean isFooter = false;// 是否是底部
    private boolean other = false;// 是否是全部
    private int commentTotals = 0;// 评论数
    private GuiderComment comment;// 评论

    /**
     * Reads in the same order writeToParcel writes. The three flags come back from single bytes,
     * where any non-zero byte means true.
     */
    protected RouteSports(Parcel in) {
        this.intro = in.readString();
        this.id = in.readInt();
        this.scenicName = in.readString();
        this.ticket = in.readString();
        this.time = in.readString();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.type = in.readInt();
        this.image_list = in.createStringArrayList();
        this.day = in.readInt();
        this.isShowDay = in.readInt();
        this.images = in.readString();
        isHeader = in.readByte() != 0;
        isFooter = in.readByte() != 0;
        other = in.readByte() != 0;
        commentTotals = in.readInt();
        comment = in.readParcelable(GuiderComment.class.getClassLoader());
    }

    /**
     * The first argument sets isFooter and the second sets isHeader, so new RouteSports(true,
     * false) builds a footer marker. All spot fields stay at their defaults.
     */
    public RouteSports(boolean isFooter, boolean isHeader) {
        this.isFooter = isFooter;
        this.isHeader = isHeader;
    }

    /**
     * Builds a marker entry from the other flag alone, leaving every spot field at its default.
     */
    public RouteSports(boolean other) {
        this.other = other;
    }

    public void setHeader(boolean isHeader) {
        this.isHeader = isHeader;
    }

    public boolean getHeader() {
        return this.isHeader;
    }

    public void setFooter(boolean isFooter) {
        this.isFooter = isFooter;
    }

    public boolean getFooter() {
        return this.isFooter;
    }

    public void setother(boolean other) {
        this.other = other;
    }

    public boolean getother() {
        return this.other;
    }


    /**
     * The comment-number accessors read and write commentTotals, which is parcelled right after
     * the three flags.
     */
    public void setCommentNum(int commentTotals) {
        this.commentTotals = commentTotals;
    }

    public int getCommentNum() {
        return this.commentTotals;
    }

    public void setComment(GuiderComment comment) {
        this.comment = comment;
    }

    public GuiderComment getComment() {
        return this.comment;
    }

    public int getType() {
        return type;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public double getLatitude() {
        return this.latitude;
    }

    public String getTime() {
        return this.time;
    }

    public String getTicket() {
        return this.ticket;
    }

    public String getScenicName() {
        return this.scenicName;
    }

    public int getId() {
        return this.id;
    }

    public String getIntro() {
        return this.intro;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.intro);
        dest.writeInt(this.id);
        dest.writeString(this.scenicName);
        dest.writeString(this.ticket);
        dest.writeString(this.time);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeInt(this.type);
        dest.writeStringList(this.image_list);
        dest.writeInt(this.day);
        dest.writeInt(this.isShowDay);
        dest.writeString(this.images);
        // Each flag is stored as byte 1 or 0 and restored by comparing with zero.
        dest.writeByte((byte) (isHeader ? 1 : 0));
        dest.writeByte((byte) (isFooter ? 1 : 0));
        dest.writeByte((byte) (other ? 1 : 0));
        dest.writeInt(this.commentTotals);
        // writeParcelable stores the class name before the comment's contents. A null comment is
        // written as null, and readParcelable returns null for it.
        dest.writeParcelable(this.comment, 0);
    }

    /**
     * Android looks up this static field to rebuild a RouteSports from a parcel.
     */
    public static final Parcelable.Creator<RouteSports> CREATOR = new RouteSportsCreator();
}
