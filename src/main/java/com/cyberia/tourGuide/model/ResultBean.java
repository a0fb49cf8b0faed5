/*
 * Holds a Gson-mapped result code, which stays -1 when the JSON lacks "result".
 */
package com.cyberia.tourGuide.model;

import com.google.gson.annotations.SerializedName;

public class ResultBean {
    @SerializedName("result")
    public int result = -1;
}
