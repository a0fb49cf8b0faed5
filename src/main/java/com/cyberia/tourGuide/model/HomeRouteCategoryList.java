/*
 * Wraps the JSON list key as a list of HomeRouteCategory items.
 */
package com.cyberia.tourGuide.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeRouteCategoryList {
    @SerializedName("list")
    private List<HomeRouteCategory> list;
    /**
     * Named setData, but it writes the same field that getList returns.
     */
    public void setData(List<HomeRouteCategory> list) {
        this.list = list;
    }

    public List<HomeRouteCategory> getList() {
        return list;
    }
}
