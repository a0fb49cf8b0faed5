/*
 * Maps one scenic file record parsed by Gson, binding each snake_case JSON key to a camelCase
 * field.
 */
package com.cyberia.tourGuide.model;

import com.google.gson.annotations.SerializedName;

public class ScenicFileInfo {
	
	@SerializedName("scenic_id")
	public int scenicId;
	
	@SerializedName("create_time")
	public String createTime;
	
	@SerializedName("desc")
	public String desc;
	
	@SerializedName("name")
	public String name;
	
	/**
	 * The field is a long, so sizes beyond the int range still parse.
	 */
	@SerializedName("size")
	public long size;

}
