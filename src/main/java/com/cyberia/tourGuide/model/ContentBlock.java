/*
 * Gson target for one block of content, mapping the JSON keys image, duration, text_content, title
 * and url onto public fields.
 */
package com.cyberia.tourGuide.model;

import com.google.gson.annotations.SerializedName;

public class ContentBlock
{

    public ContentBlock()
    {
    }
	@SerializedName("image")
    public String imageUrl;
    @SerializedName("duration")
    public long duration;
    @SerializedName("text_content")
    public String content;
    @SerializedName("title")
    public String title;
    @SerializedName("url")
    public String url;
}
