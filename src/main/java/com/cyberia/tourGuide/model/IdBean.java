/*
 * Carries one Gson-mapped integer id.
 */
package com.cyberia.tourGuide.model;

import com.google.gson.annotations.SerializedName;

public class IdBean {
    @SerializedName("id")
    public int id;

    @Override
    public String toString() {
        // For example, id 42 yields "id:42".
        return "id:" + id;
    }
}
