package com.cyberia.tourGuide.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of a list answer: the items and where they stand in the whole list.
 */
public class PageResult<T> {
    @SerializedName("list")
    public List<T> list;
    /**
     * Stays null when the answer has no pagination; PagingHelper.update accepts that.
     */
    @SerializedName("pagination")
    public Pagination pagination;
}
