/*
 * Holds one route entry decoded from JSON by Gson, each field bound to the JSON key in its
 * annotation, and lets it pass between Android components as a Parcelable. writeToParcel flattens
 * the fields in a fixed order, and the Parcel constructor reads them back in that same order,
 * because a parcel stores values without names. Android uses the static CREATOR to rebuild
 * instances.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PickedRoute extends PageResult<PickedRoute> implements
        Parcelable {
    @SerializedName("id")
    private int id;
    @SerializedName("show_status")
    private int showStatus;
    @SerializedName("suggest_price")
    private String suggestPrice;// 推荐价格
    @SerializedName("title")
    private String title;
    @SerializedName("labels")
    private List<String> labels;
    @SerializedName("price")
    private String price;

    @SerializedName("start_date")
    private String startDate;

    public void setId(int id) {
        this.id = id;
    }

    public void setShowStatus(int showStatus) {
        this.showStatus = showStatus;
    }

    public void setSuggestPrice(String suggestPrice) {
        this.suggestPrice = suggestPrice;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    public int getId() {
        return id;
    }

    public int getShowStatus() {
        return showStatus;
    }

    public String getSuggestPrice() {
        return suggestPrice;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getLabels() {
        return labels;
    }

    /**
     * Leaves every field at its default, 0 or null, for Gson or the setters to fill.
     */
    public PickedRoute() {
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getPrice() {
        return this.price;
    }

    public String getStartDate() {
        return this.startDate;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is a contract with the Parcel constructor. Adding, dropping or swapping a
        // write without the matching read shifts every later value and corrupts the rebuilt
        // object.
        dest.writeInt(this.id);
        dest.writeInt(this.showStatus);
        dest.writeString(this.suggestPrice);
        dest.writeString(this.title);
        // A null labels list is written as a length of -1, and createStringArrayList turns it back
        // into null rather than an empty list.
        dest.writeStringList(this.labels);
        dest.writeString(this.price);
        dest.writeString(this.startDate);
    }

    protected PickedRoute(Parcel in) {
        this.id = in.readInt();
        this.showStatus = in.readInt();
        this.suggestPrice = in.readString();
        this.title = in.readString();
        this.labels = in.createStringArrayList();
        this.price = in.readString();
        this.startDate = in.readString();
    }

    public static final Parcelable.Creator<PickedRoute> CREATOR = new PickedRouteCreator();
}
