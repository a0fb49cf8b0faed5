/*
 * Gson-mapped titled group of CompoundImage items tied to one scenic id.
 */
package com.cyberia.tourGuide.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ImageList {

	@SerializedName("scenic_id")
	public int scenicId;

	@SerializedName("title")
	public String title;

	@SerializedName("images")
	public List<CompoundImage> images;

}
