package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A home page banner. btype "1" points at a guide and "2" at a route (both by id); otherwise
 * action is a web address, shared with icon and details.
 */
public class HomeBanner extends HomeBase {
    @SerializedName("id")
    public int id;
    @SerializedName("title")
    public String title;
    /**
     * A String, so callers must compare it with "1" or "2", not with numbers.
     */
    @SerializedName("btype")
    public String btype;
    @SerializedName("action")
    public String action;
    @SerializedName("icon")
    public String icon;
    @SerializedName("details")
    public String details;

    public static final Parcelable.Creator<HomeBanner> CREATOR = new HomeBannerCreator();

    public HomeBanner() {
    }

    /**
     * HomeBase's name and imageUrl come first, then this class's fields, as writeToParcel writes
     * them. Both orders must stay the same.
     */
    HomeBanner(Parcel in) {
        name = in.readString();
        imageUrl = in.readString();
        id = in.readInt();
        title = in.readString();
        btype = in.readString();
        action = in.readString();
        icon = in.readString();
        details = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(imageUrl);
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(btype);
        dest.writeString(action);
        dest.writeString(icon);
        dest.writeString(details);
    }

    /**
     * A separate class from DiscoverBanner.BannerList; only HomeBanner entries are parsed into it.
     */
    public static class BannerList {
        @SerializedName("list")
        public List<HomeBanner> list;
    }

    /**
     * The guide home page's name for the same banner list.
     */
    public static class HomeBannerLists extends BannerList {
    }
}
