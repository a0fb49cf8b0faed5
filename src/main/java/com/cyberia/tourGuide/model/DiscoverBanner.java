package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A banner of the local people page; a tap opens act_url and shares title and image.
 */
public class DiscoverBanner implements Parcelable {
    @SerializedName("title")
    public String title;
    @SerializedName("image")
    public String image;
    @SerializedName("act_url")
    public String act_url;

    public static final Parcelable.Creator<DiscoverBanner> CREATOR = new DiscoverBannerCreator();

    /**
     * Gson builds a banner through this constructor, filling title, image and act_url from their
     * keys.
     */
    public DiscoverBanner() {
    }

    /**
     * Reads in the order writeToParcel writes: title, image, act_url. A change must touch both
     * methods.
     */
    DiscoverBanner(Parcel in) {
        title = in.readString();
        image = in.readString();
        act_url = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(image);
        dest.writeString(act_url);
    }

    /**
     * The banner list answer. BannerData, BannerResult and DiscoverBannerLists are the names
     * other screens give the same answer.
     */
    public static class BannerList {
        @SerializedName("list")
        public List<DiscoverBanner> list;
    }

    public static class BannerData extends BannerList {
    }

    /**
     * BannerResult extends BannerData, so it is also a BannerList, and code that takes a
     * BannerList accepts it.
     */
    public static class BannerResult extends BannerData {
    }

    public static class DiscoverBannerLists extends BannerList {
    }
}
