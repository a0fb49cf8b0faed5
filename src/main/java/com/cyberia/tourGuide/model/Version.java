package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A released version of the app: its number (compared with the installed version code), what
 * changed, where to download it, and forced 1 when the old version may no longer be used.
 */
public class Version implements Parcelable {
    /**
     * Kept as text; the check compares it with the installed version code.
     */
    @SerializedName("version")
    public String version;
    @SerializedName("description")
    public String description;
    /**
     * 1 means the installed version may no longer be used.
     */
    @SerializedName("forced")
    public int forced;
    @SerializedName("url")
    public String url;

    public static final Parcelable.Creator<Version> CREATOR = new VersionCreator();

    public Version() {
    }

    /**
     * Order must match writeToParcel: version, description, forced, url.
     */
    Version(Parcel in) {
        version = in.readString();
        description = in.readString();
        forced = in.readInt();
        url = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(version);
        dest.writeString(description);
        dest.writeInt(forced);
        dest.writeString(url);
    }

    @Override
    public String toString() {
        return "Version [version=" + version + ", forced=" + forced + ", url=" + url + "]";
    }

    /**
     * The version check answer; the first entry is the newest version.
     */
    public static class VersionResult {
        /**
         * The first entry is the newest; Gson leaves this null when the key is missing.
         */
        @SerializedName("list")
        public List<Version> list;

        @Override
        public String toString() {
            return "VersionResult [list=" + list + "]";
        }
    }
}
