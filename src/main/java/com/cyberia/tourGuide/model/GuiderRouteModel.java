/*
 * Holds one guide route as Gson reads it from JSON, with each annotated field bound to the server
 * key in its SerializedName, and carries it between Android components as a Parcelable.
 * writeToParcel flattens the fields into a Parcel in a fixed sequence, and the protected Parcel
 * constructor reads them back in that same sequence. The private isHeader, isFooter and other
 * flags have no JSON annotation; code sets them through the boolean constructors or their setters,
 * and they travel in the parcel. TripList wraps a page of these models.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;


@SuppressWarnings("unused")
public class GuiderRouteModel implements Parcelable{

    @SerializedName("n")
    public int n;

    @SerializedName("avatar")
    public String avatar;

    @SerializedName("cover")
    public String imgUrl;

    @SerializedName("finish_order")
    public int finish_order;

    @SerializedName("guide_id")
    public int guide_id;


    @SerializedName("is_recommend")
    public boolean is_recommend;

    @SerializedName("label")
    public List<String> label;

    @SerializedName("price")
    public String price;

    @SerializedName("route_id")
    public int route_id;



    @SerializedName("spot_list")
    public List<GuiderSecnicModel> spot_list;

    @SerializedName("guide_list")
    public List<GuideList> guide_list;

    @SerializedName("title")
    public String title;

    @SerializedName("id")
    public int id;

    @SerializedName("visitor_people")
    public int visitor_people;

    @SerializedName("is_activity")
    public int activityType;

    @SerializedName("discount_price")
    public String discountPrice;

    @SerializedName("discount")
    public double discount;

    /**
     * Without SerializedName, Gson maps comment and commentTotals by their own field names;
     * commentTotals keeps its initial 0 when the key is absent.
     */
    public GuiderComment comment;

    public int commentTotals=0;

    // 最低的人均价格
    @SerializedName("min_avg_price")
    public String min_avg_price;

    // 之前参加过这个路线去过旅游的人数
    @SerializedName("tourists_num")
    public String tourists_num;



    /**
     * These flags are written to the parcel after tourists_num and before spots, each as a single
     * byte.
     */
    private boolean isHeader=false;

    private boolean isFooter=false;

    private boolean other=false;



    @SerializedName("activity_icon")
    public String activityIcon;

    /**
     * Gson fills this from the spots key, apart from spot_list, and the two lists are parceled
     * independently.
     */
    @SerializedName("spots")
    public List<GuiderSecnicModel> spots;
    @SerializedName("images")
    public List<String> images;


    public static enum Status {
        UNPUBLISH,  // 未发布
        UPDATED,    // 更新中
        IDLE,
    }

    /**
     * A page of routes; list and pagination are inherited from PageResult, so toString prints
     * whatever that class holds.
     */
    public static class TripList extends PageResult<GuiderRouteModel> {
        @Override
        public String toString() {
            return "TripList [list=" + list + ", pagination=" + pagination
                    + "]";
        }
    }

    public GuiderRouteModel(){

    }

    /**
     * Reads fields in exactly the sequence writeToParcel writes them. A Parcel carries no field
     * names, so adding, dropping or reordering a read on one side only shifts every later value
     * into the wrong field.
     */
    protected GuiderRouteModel(Parcel in) {
        avatar = in.readString();
        imgUrl = in.readString();
        finish_order = in.readInt();
        guide_id = in.readInt();
        // Booleans travel as one byte, 1 for true and 0 for false, so any nonzero byte reads back
        // as true.
        is_recommend = in.readByte()!=0;
        label = in.createStringArrayList();
        price = in.readString();
        route_id = in.readInt();
        // createTypedArrayList returns null when writeTypedList was given a null list, so a null
        // spot_list stays null after the round trip.
        spot_list = in.createTypedArrayList(GuiderSecnicModel.CREATOR);
        guide_list = in.createTypedArrayList(GuideList.CREATOR);
        title = in.readString();
        id = in.readInt();
        visitor_people = in.readInt();
        activityType = in.readInt();
        discountPrice = in.readString();
        discount = in.readDouble();
        // GuiderComment's class loader lets the Parcel find that class; a null comment written by
        // writeParcelable reads back as null.
        comment = in.readParcelable(GuiderComment.class.getClassLoader());
        commentTotals = in.readInt();
        min_avg_price = in.readString();
        tourists_num = in.readString();
        isHeader=in.readByte()!=0;
        isFooter=in.readByte()!=0;
        other=in.readByte()!=0;
        spots=in.createTypedArrayList(GuiderSecnicModel.CREATOR);
        images=in.createStringArrayList();
    }

    /**
     * Builds an otherwise empty model that carries only the other flag; every JSON field stays
     * null, 0 or false.
     */
    public GuiderRouteModel(boolean other){
        this.other =other;
    }

    /**
     * The arguments come in footer-then-header order.
     */
    public GuiderRouteModel(boolean isFooter,boolean isHeader){
        this.isFooter = isFooter;
        this.isHeader = isHeader;
    }

    public void setHeader(boolean isHeader){
        this.isHeader = isHeader;
    }

    public boolean getHeader(){
        return this.isHeader;
    }

    public void setFooter(boolean isFooter){
        this.isFooter = isFooter;
    }

    public boolean getFooter(){
        return this.isFooter;
    }

    public void setother(boolean other){
        this.other=other;
    }

    public boolean getother(){
        return this.other;
    }

    public int getRoute_id() {
        return route_id;
    }

    public int getGuide_id() {
        return guide_id;
    }

    public String getTourists_num() {
        return tourists_num;
    }

    @Override
    public String toString() {
        return "GuiderRouteModel{" +
                "avatar='" + avatar + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", finish_order=" + finish_order +
                ", guide_id=" + guide_id +
                ", route_id=" + route_id +
                ", id=" + id +
                ", visitor_people=" + visitor_people +
                ", title='" + title + '\'' +
                ", price='" + price + '\'' +
                ", spot_list=" + spot_list +
                ", guide_list=" + guide_list +
                ", label=" + label +
                ", comment=" + comment +
                ", commentTotals=" + commentTotals +
                ", min_avg_price=" + min_avg_price +
                ", tourists_num=" + tourists_num +
                ", isHeader=" + isHeader +
                 ", isFooter=" + isFooter +
                 ", other=" + other +
                 ", spots=" + spots +
                ", images=" + images +
                '}';
    }

    /**
     * 0 tells Android the flattened form holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each write here needs a matching read of the same type at the same position in the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(avatar);
        dest.writeString(imgUrl);
        dest.writeInt(finish_order);
        dest.writeInt(guide_id);
        dest.writeByte((byte) (is_recommend ? 1 : 0));
        dest.writeStringList(label);
        dest.writeString(price);
        dest.writeInt(route_id);
        dest.writeTypedList(spot_list);
        dest.writeTypedList(guide_list);
        dest.writeString(title);
        dest.writeInt(id);
        dest.writeInt(visitor_people);
        dest.writeInt(activityType);
        dest.writeString(discountPrice);
        dest.writeDouble(discount);
        dest.writeParcelable(comment, 0);
        dest.writeInt(commentTotals);
        dest.writeString(min_avg_price);
        dest.writeString(tourists_num);
        dest.writeByte((byte) (isHeader ? 1 : 0));
        dest.writeByte((byte) (isFooter ? 1 : 0));
        dest.writeByte((byte) (other ? 1 : 0));
        dest.writeTypedList(spots);
        dest.writeStringList(images);
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel, so it must
     * stay public, static and named CREATOR.
     */
    public static final Creator<GuiderRouteModel> CREATOR = new GuiderRouteModelCreator();
}
