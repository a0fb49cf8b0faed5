/*
 * Abstract base for scenic intro sections decoded by Gson, holding text, title, image URL and a
 * Bitmap. It declares Parcelable but no parcel methods, so each concrete subclass must supply
 * them.
 */
package com.cyberia.tourGuide.model;

import android.graphics.Bitmap;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public abstract class ScenicIntroSection implements Parcelable {
    @SerializedName("text_content")
    public String content;//内容
    @SerializedName("id")
    public int id;
    @SerializedName("title")
    public String title;//标题
    public String scenicName = "";//景点名
    public String scenicImage = "";//景点的图片
    @SerializedName("image")
    public String imageUrl;//图片的url
    public Bitmap imageBitmap;//文字的图片

}
