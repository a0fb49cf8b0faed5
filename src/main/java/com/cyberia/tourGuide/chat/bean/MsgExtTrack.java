/*
 * The route card a chat message carries: a Builder fills the five strings, toJson writes them as a
 * JSON object, and writeToParcel and the Parcel constructor carry the card between Android
 * components. Both Parcel paths walk the fields in one fixed order, title, price, desc, imgUrl,
 * itemUrl, so a field added to one path must be added to the other in the same place.
 */
package com.cyberia.tourGuide.chat.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 环信信息扩展,行程信息: the route card sent to customer service under msgtype "track".
 */
public class MsgExtTrack implements Parcelable {
    /**
     * The Gson names are the keys toJson writes, the same keys as OrderCard's JSON.
     */
    @SerializedName("title")
    private String title;
    @SerializedName("price")
    private String price;
    @SerializedName("desc")
    private String desc;
    @SerializedName("img_url")
    private String imgUrl;
    @SerializedName("item_url")
    private String itemUrl;

    /**
     * Only the Builder calls this; its info goes to desc, cover to imgUrl and url to itemUrl.
     */
    private MsgExtTrack(String title, String price, String desc, String imgUrl, String itemUrl) {
        this.title = title;
        this.price = price;
        this.desc = desc;
        this.imgUrl = imgUrl;
        this.itemUrl = itemUrl;
    }

    /**
     * Reads the strings back in the order writeToParcel wrote them; swapping any two would put
     * each value in the wrong field without any error.
     */
    MsgExtTrack(Parcel in) {
        title = in.readString();
        price = in.readString();
        desc = in.readString();
        imgUrl = in.readString();
        itemUrl = in.readString();
    }

    /**
     * org.json drops a key whose value is null, so a field never set on the Builder is missing
     * from the object rather than sent as null.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("title", title);
        json.put("price", price);
        json.put("desc", desc);
        json.put("img_url", imgUrl);
        json.put("item_url", itemUrl);
        return json;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getDesc() {
        return desc;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special contents to report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order has to match the Parcel constructor read for read.
        dest.writeString(title);
        dest.writeString(price);
        dest.writeString(desc);
        dest.writeString(imgUrl);
        dest.writeString(itemUrl);
    }

    /**
     * Android finds this public static field by its name when it rebuilds a card from a Parcel.
     */
    public static final Parcelable.Creator<MsgExtTrack> CREATOR = new MsgExtTrackCreator();

    /**
     * Setters return the builder; info is the card's description, cover its image and url the
     * route page.
     */
    public static class Builder {
        private String title;
        private String price;
        private String info;
        private String cover;
        private String url;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setPrice(String price) {
            this.price = price;
            return this;
        }

        public Builder setInfo(String info) {
            this.info = info;
            return this;
        }

        public Builder setCover(String cover) {
            this.cover = cover;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        /**
         * Setters that were never called leave their fields null; nothing here checks for that.
         */
        public MsgExtTrack build() {
            return new MsgExtTrack(title, price, info, cover, url);
        }
    }
}
