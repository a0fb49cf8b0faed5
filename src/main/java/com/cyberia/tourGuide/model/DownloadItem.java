/*
 * Gson-mapped downloadable item with a name, a description, a creation time kept as a string, a
 * long size and a scenic id.
 */
package com.cyberia.tourGuide.model;

import com.google.gson.annotations.SerializedName;

public class DownloadItem {

    /**
     * 名称
     */
    @SerializedName("name")
    public String name;

    /**
     * 描述
     */
    @SerializedName("desc")
    public String desc;

    /**
     * 创建日期
     */
    @SerializedName("create_time")
    public String createTime;

    /**
     * 文件大小
     */
    @SerializedName("size")
    public long size;

    /**
     * Stays zero when the response leaves out scenic_id.
     */
    @SerializedName("scenic_id")
    public int scenicId;
}
