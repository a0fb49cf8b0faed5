/*
 * Holds a short order summary of creation time, trade status, user name, avatar, id and title,
 * mapped from JSON by Gson. writeToParcel and the protected Parcel constructor carry the six
 * fields through a Parcel in the same order, and CREATOR lets Android rebuild instances from it.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;


@SuppressWarnings("unused")
public class OrderInListModel implements Parcelable {

    @SerializedName("create_time")
    private String createTime;
    /**
     * Status is kept as a raw int; as with id, an absent JSON key leaves it 0.
     */
    @SerializedName("trade_status")
    private int   tradeStatus;
    @SerializedName("username")
    private String username;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("id")
    private int    id;

    @SerializedName("title")
    private String title;

    @Override
    public String toString() {
        return "OrderInListModel{" +
                "createTime='" + createTime + '\'' +
                ", tradeStatus=" + tradeStatus +
                ", username='" + username + '\'' +
                ", avatar='" + avatar + '\'' +
                ", id=" + id +
                '}';
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTradeStatus(int tradeStatus) {
        this.tradeStatus = tradeStatus;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public int getTradeStatus() {
        return tradeStatus;
    }

    public String getUsername() {
        return username;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Gson builds instances through this no-argument constructor, then fills the fields it finds.
     */
    public OrderInListModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here is createTime, tradeStatus, username, avatar, id, title. The Parcel
     * constructor reads in that exact order, so a new field must go into both methods at the same
     * spot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.createTime);
        dest.writeInt(this.tradeStatus);
        dest.writeString(this.username);
        dest.writeString(this.avatar);
        dest.writeInt(this.id);
        dest.writeString(this.title);
    }

    protected OrderInListModel(Parcel in) {
        this.createTime = in.readString();
        this.tradeStatus = in.readInt();
        this.username = in.readString();
        this.avatar = in.readString();
        this.id = in.readInt();
        this.title = in.readString();
    }

    public static final Creator<OrderInListModel> CREATOR = new OrderInListModelCreator();
}
