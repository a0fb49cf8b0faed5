package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the tag and zone saves (and of a message delete); its callers only need it to
 * arrive. TagListResponse is a list of tag names.
 */
public class Tag implements Parcelable {
    public static final Parcelable.Creator<Tag> CREATOR = new TagCreator();

    public Tag() {
    }

    /**
     * Reads nothing to match writeToParcel; callers only need the answer to arrive.
     */
    Tag(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * The tag list answer: the tag names under the JSON key "list".
     */
    public static class TagListResponse {
        @SerializedName("list")
        public List<String> list;
    }
}
