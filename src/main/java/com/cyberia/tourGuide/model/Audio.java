/*
 * Gson-mapped audio entry with a URL, an image, a title, a text body and a long duration, each
 * filled from its own JSON key.
 */
package com.cyberia.tourGuide.model;

import com.google.gson.annotations.SerializedName;

public class Audio {

    @SerializedName("url")
    public String url;

    @SerializedName("image")
    public String imageUrl;

    @SerializedName("title")
    public String title;

    /**
     * Filled from the text_content key.
     */
    @SerializedName("text_content")
    public String content;

    @SerializedName("duration")
    public long duration;

}
