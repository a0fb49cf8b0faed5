package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One guide of a route's guide_list: the avatar on the route card and the id its tap opens.
 */
public class GuideList implements Parcelable {
    @SerializedName("guide_id")
    public int guide_id;

    @SerializedName("avatar")
    public String avatar;

    /**
     * Reads in the order writeToParcel writes, guide_id then avatar. Changing one order breaks the
     * other.
     */
    GuideList(Parcel in) {
        guide_id = in.readInt();
        avatar = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(guide_id);
        dest.writeString(avatar);
    }

    public static final Parcelable.Creator<GuideList> CREATOR = new GuideListCreator();
}
