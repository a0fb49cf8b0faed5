/*
 * Groups CompoundImage entries under a scenic id and title, read by Gson from JSON.
 */
package com.cyberia.tourGuide.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScenicImageGroup {
	@SerializedName("scenic_id")
	public int scenicId;
	@SerializedName("title")
	public String title;
	@SerializedName("images")
	public List<CompoundImage> images;
}
