package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

/**
 * Where a page stands: offset of its first item, page size (limit) and the size of the whole
 * list (total). Screens that page by themselves also keep one as their request cursor.
 */
public class Pagination implements Parcelable {
    @SerializedName("limit")
    public int limit;
    @SerializedName("offset")
    public int offset;
    @SerializedName("total")
    public int total;

    public static final Parcelable.Creator<Pagination> CREATOR = new PaginationCreator();

    public Pagination() {
    }

    /**
     * Arguments run limit, offset, total, the same order as the parcel layout.
     */
    public Pagination(int limit, int offset, int total) {
        this.limit = limit;
        this.offset = offset;
        this.total = total;
    }

    Pagination(Parcel in) {
        limit = in.readInt();
        offset = in.readInt();
        total = in.readInt();
    }

    /**
     * The query parameters that ask for this page; a new map each time, so callers may add theirs.
     */
    public Map<String, String> getMap() {
        // Example: limit 20 and offset 40 give {"limit": "20", "offset": "40"}. total is never
        // sent, since only the server knows it.
        Map<String, String> map = new HashMap<String, String>();
        map.put("limit", String.valueOf(limit));
        map.put("offset", String.valueOf(offset));
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(limit);
        dest.writeInt(offset);
        dest.writeInt(total);
    }

    @Override
    public String toString() {
        return "Pagination [limit=" + limit + ", offset=" + offset + ", total=" + total + "]";
    }
}
