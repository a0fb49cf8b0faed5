/*
 * Holds the full record of one order as Gson reads it from JSON: booking contact, guide, route,
 * product and price data, trade identifiers and status, plus a set of comment-related strings.
 * Every field is private and reached through a plain getter and setter that do no checks.
 * writeToParcel and the protected Parcel constructor move all fields through a Parcel in one
 * shared order, which must stay identical on both sides. CREATOR is the static factory Android
 * uses to rebuild instances.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;


public class OrderDetail implements Parcelable {


    /**
     * The SerializedName strings must match the server's JSON keys exactly; the Java field names
     * can change freely, but the annotation values cannot.
     */
    @SerializedName("act_during")
    private String actDuring;

    @SerializedName("act_end_time")
    private String actEndTime;

    @SerializedName("act_price")
    private String actPrice;

    @SerializedName("act_start_time")
    private String actStartTime;

    /**
     * Numeric fields whose keys are absent from the JSON stay 0 and string fields stay null, since
     * Gson assigns only the keys it finds.
     */
    @SerializedName("age")
    private int age;

    @SerializedName("avatar")
    private String avatar;

    @SerializedName("contact_name")
    private String contactName;

    @SerializedName("contact_phone")
    private String contactPhone;

    @SerializedName("create_time")
    private String createTime;

    @SerializedName("during")
    private String during;

    @SerializedName("end_time")
    private String endTime;

    @SerializedName("gender")
    private int gender;

    @SerializedName("guide_id")
    private int guideId;

    @SerializedName("level")
    private int level;

    @SerializedName("nickname")
    private String nickname;

    @SerializedName("order_type")
    private int orderType;

    @SerializedName("people")
    private int people;

    @SerializedName("phone")
    private String phone;

    @SerializedName("price")
    private String price;

    @SerializedName("product_desc")
    private String productDesc;

    @SerializedName("product_name")
    private String productName;

    /**
     * routeId is kept as a String while guideId and tradeId are ints; Gson turns a numeric JSON
     * value into its text form for this field.
     */
    @SerializedName("route_id")
    private String routeId;

    @SerializedName("route_inro")
    private String routeInro;

    @SerializedName("route_title")
    private String routeTitle;

    /**
     * Dates and times are kept as raw strings exactly as received; this class does no parsing or
     * time zone handling.
     */
    @SerializedName("start_date")
    private String startDate;

    @SerializedName("start_time")
    private String startTime;

    @SerializedName("trade_id")
    private int tradeId;

    @SerializedName("trade_no")
    private String tradeNo;

    /**
     * tradeStatus and orderType are raw ints whose meanings this class does not define.
     */
    @SerializedName("trade_status")
    private int tradeStatus;

    /**
     * The element type is unspecified, so Gson fills this with its default shapes for whatever the
     * JSON holds, such as maps for objects, strings for text and Double for numbers.
     */
    @SerializedName("route_spots")
    private List<?> routeSpots;

    @SerializedName("comment_avavar")
    private String commentAvavar;

    @SerializedName("comment_content")
    private String commentContent;

    @SerializedName("comment_create_time")
    private String commentCreateTime;

    /**
     * Star ratings are kept as strings, so any numeric use needs parsing and must handle null when
     * the keys are absent.
     */
    @SerializedName("comment_guide_star")
    private String commentGuideStar;

    @SerializedName("comment_route_star")
    private String commentRouteStar;

    @SerializedName("comment_star")
    private String commentStar;

    @SerializedName("comment_user_name")
    private String commentUserName;

    @SerializedName("route_cover")
    private String routeCover;


    /**
     * The setters below, like the getters after them, only store or return the field with no
     * validation; whatever is set here is what writeToParcel later flattens.
     */
    public void setActDuring(String actDuring) {
        this.actDuring = actDuring;
    }

    public void setActEndTime(String actEndTime) {
        this.actEndTime = actEndTime;
    }

    public void setActPrice(String actPrice) {
        this.actPrice = actPrice;
    }

    public void setActStartTime(String actStartTime) {
        this.actStartTime = actStartTime;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDuring(String during) {
        this.during = during;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setGuideId(int guideId) {
        this.guideId = guideId;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setPeople(int people) {
        this.people = people;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public void setRouteInro(String routeInro) {
        this.routeInro = routeInro;
    }

    public void setRouteTitle(String routeTitle) {
        this.routeTitle = routeTitle;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTradeId(int tradeId) {
        this.tradeId = tradeId;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public void setTradeStatus(int tradeStatus) {
        this.tradeStatus = tradeStatus;
    }

    public void setRouteSpots(List<?> routeSpots) {
        this.routeSpots = routeSpots;
    }

    public String getActDuring() {
        return actDuring;
    }

    public String getActEndTime() {
        return actEndTime;
    }

    public String getActPrice() {
        return actPrice;
    }

    public String getActStartTime() {
        return actStartTime;
    }

    public int getAge() {
        return age;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDuring() {
        return during;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getGender() {
        return gender;
    }

    public int getGuideId() {
        return guideId;
    }

    public int getLevel() {
        return level;
    }

    public String getNickname() {
        return nickname;
    }

    public int getOrderType() {
        return orderType;
    }

    public int getPeople() {
        return people;
    }

    public String getPhone() {
        return phone;
    }

    public String getPrice() {
        return price;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public String getProductName() {
        return productName;
    }

    public String getRouteId() {
        return routeId;
    }

    public String getRouteInro() {
        return routeInro;
    }

    public String getRouteTitle() {
        return routeTitle;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getTradeId() {
        return tradeId;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public int getTradeStatus() {
        return tradeStatus;
    }

    /**
     * Returns the stored list itself, so changes the caller makes show up in this object and in
     * the next parcel write.
     */
    public List<?> getRouteSpots() {
        return routeSpots;
    }

    /**
     * Gson creates instances through this no-argument constructor before assigning the fields it
     * finds in the JSON.
     */
    public OrderDetail() {
    }

    /**
     * The comment-related setters and getters follow the same plain pattern as the order fields
     * above.
     */
    public void setCommentAvavar(String commentAvavar) {
        this.commentAvavar = commentAvavar;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public void setCommentCreateTime(String commentCreateTime) {
        this.commentCreateTime = commentCreateTime;
    }

    public void setCommentGuideStar(String commentGuideStar) {
        this.commentGuideStar = commentGuideStar;
    }

    public void setCommentRouteStar(String commentRouteStar) {
        this.commentRouteStar = commentRouteStar;
    }

    public void setCommentStar(String commentStar) {
        this.commentStar = commentStar;
    }

    public void setCommentUserName(String commentUserName) {
        this.commentUserName = commentUserName;
    }

    public void setRouteCover(String routeCover) {
        this.routeCover = routeCover;
    }

    public String getCommentAvavar() {
        return commentAvavar;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public String getCommentCreateTime() {
        return commentCreateTime;
    }

    public String getCommentGuideStar() {
        return commentGuideStar;
    }

    public String getCommentRouteStar() {
        return commentRouteStar;
    }

    public String getCommentStar() {
        return commentStar;
    }

    public String getCommentUserName() {
        return commentUserName;
    }

    public String getRouteCover() {
        return routeCover;
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes ints with writeInt and strings with writeString in a fixed order. The Parcel
     * constructor must read the same types at the same positions, so a new field has to be added
     * at the same point in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.actDuring);
        dest.writeString(this.actEndTime);
        dest.writeString(this.actPrice);
        dest.writeString(this.actStartTime);
        dest.writeInt(this.age);
        dest.writeString(this.avatar);
        dest.writeString(this.contactName);
        dest.writeString(this.contactPhone);
        dest.writeString(this.createTime);
        dest.writeString(this.during);
        dest.writeString(this.endTime);
        dest.writeInt(this.gender);
        dest.writeInt(this.guideId);
        dest.writeInt(this.level);
        dest.writeString(this.nickname);
        dest.writeInt(this.orderType);
        dest.writeInt(this.people);
        dest.writeString(this.phone);
        dest.writeString(this.price);
        dest.writeString(this.productDesc);
        dest.writeString(this.productName);
        dest.writeString(this.routeId);
        dest.writeString(this.routeInro);
        dest.writeString(this.routeTitle);
        dest.writeString(this.startDate);
        dest.writeString(this.startTime);
        dest.writeInt(this.tradeId);
        dest.writeString(this.tradeNo);
        dest.writeInt(this.tradeStatus);
        // writeList tags each element with its type, so elements must be values a Parcel can
        // write, such as the strings, numbers and maps Gson puts here; a null list is written as a
        // length of -1.
        dest.writeList(this.routeSpots);
        dest.writeString(this.commentAvavar);
        dest.writeString(this.commentContent);
        dest.writeString(this.commentCreateTime);
        dest.writeString(this.commentGuideStar);
        dest.writeString(this.commentRouteStar);
        dest.writeString(this.commentStar);
        dest.writeString(this.commentUserName);
        dest.writeString(this.routeCover);
    }

    /**
     * Mirrors writeToParcel read for read. If age were read one step late, avatar's string would
     * be read as age's int and every later field would shift.
     */
    protected OrderDetail(Parcel in) {
        this.actDuring = in.readString();
        this.actEndTime = in.readString();
        this.actPrice = in.readString();
        this.actStartTime = in.readString();
        this.age = in.readInt();
        this.avatar = in.readString();
        this.contactName = in.readString();
        this.contactPhone = in.readString();
        this.createTime = in.readString();
        this.during = in.readString();
        this.endTime = in.readString();
        this.gender = in.readInt();
        this.guideId = in.readInt();
        this.level = in.readInt();
        this.nickname = in.readString();
        this.orderType = in.readInt();
        this.people = in.readInt();
        this.phone = in.readString();
        this.price = in.readString();
        this.productDesc = in.readString();
        this.productName = in.readString();
        this.routeId = in.readString();
        this.routeInro = in.readString();
        this.routeTitle = in.readString();
        this.startDate = in.readString();
        this.startTime = in.readString();
        this.tradeId = in.readInt();
        this.tradeNo = in.readString();
        this.tradeStatus = in.readInt();
        // The list is created before readList fills it, so routeSpots is never null after
        // unparceling; a list written as null, with length -1, reads back as an empty list.
        this.routeSpots = new ArrayList<>();
        in.readList(this.routeSpots, List.class.getClassLoader());
        this.commentAvavar = in.readString();
        this.commentContent = in.readString();
        this.commentCreateTime = in.readString();
        this.commentGuideStar = in.readString();
        this.commentRouteStar = in.readString();
        this.commentStar = in.readString();
        this.commentUserName = in.readString();
        this.routeCover = in.readString();
    }

    /**
     * Android finds this static field by name to rebuild OrderDetail objects from a Parcel.
     */
    public static final Creator<OrderDetail> CREATOR = new OrderDetailCreator();
}
