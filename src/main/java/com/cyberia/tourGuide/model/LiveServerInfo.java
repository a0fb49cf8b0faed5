/*
 * Gson-mapped login details for a stream server. The timestamp stays a string exactly as the JSON
 * gives it.
 */
package com.cyberia.tourGuide.model;

import com.google.gson.annotations.SerializedName;

public class LiveServerInfo {
    // 登录用户名
    @SerializedName("username")
    public String username;
    // 流服务器地址
    @SerializedName("server")
    public String server;
    // 登录流服务器的时间
    @SerializedName("timestamp")
    public String timestamp;
    // 登录用 token
    @SerializedName("token")
    public String token;

}
