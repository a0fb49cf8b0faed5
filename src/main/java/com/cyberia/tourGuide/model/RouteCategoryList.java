/*
 * Wraps the "list" array of HomeRouteCategory entries, which Gson writes straight into the private
 * field.
 */
package com.cyberia.tourGuide.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RouteCategoryList {

	public List<HomeRouteCategory> getList() {
		return list;
	}

	public void setList(List<HomeRouteCategory> list) {
		this.list = list;
	}

	@SerializedName("list")
	private List<HomeRouteCategory> list;

}
