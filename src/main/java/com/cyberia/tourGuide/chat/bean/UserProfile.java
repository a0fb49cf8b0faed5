/*
 * Carries personal-profile data (name, QQ, company, nickname, description, email and a list of
 * tags). Gson can read and write it through the SerializedName keys, and toJson builds an org.json
 * object by hand. The private constructor is reached from outside only through the nested Builder,
 * whose build() copies the current field values. Unset fields stay null. toJson drops null fields,
 * and a non-null tag list becomes a JSON array.
 */
package com.cyberia.tourGuide.chat.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人信息卡片
 */

public class UserProfile {
    /**
     * Each SerializedName matches its field name, so Gson uses the same keys that toJson writes.
     * Renaming a field keeps the JSON key as long as the annotation is left unchanged.
     */
    @SerializedName("trueName")
    private String trueName ;

    @SerializedName("qq")
    private String qq ;

    @SerializedName("companyName")
    private String companyName ;

    @SerializedName("userNickname")
    private String userNickname ;

    @SerializedName("description")
    private String description ;

    @SerializedName("email")
    private String email ;

    /**
     * Stores the caller's list reference rather than a copy. Changes to that list after build()
     * show up through getTags() and in later toJson() output.
     */
    @SerializedName("tags")
    private List<String> tags ;

    private UserProfile(String trueName, String qq, String companyName, String userNickname,
                        String description, String email, List<String> tags) {
        this.trueName = trueName;
        this.qq = qq;
        this.companyName = companyName;
        this.userNickname = userNickname;
        this.description = description;
        this.email = email;
        this.tags = tags;
    }

    /**
     * Unlike OrderCard.toJson, a JSONException reaches the caller here. Null values remove the
     * key, so a profile with only email set yields an object with just "email". Tags are wrapped
     * in a JSONArray built from the list as it is at call time.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();

        json.put("trueName", trueName);
        json.put("qq", qq);
        json.put("companyName", companyName);
        json.put("userNickname", userNickname);
        json.put("description", description);
        json.put("email", email);
        // The List is turned into a JSONArray so it is written as a JSON array.
        json.put("tags", tags == null ? null : new JSONArray(tags));

        return json;
    }

    public String getTrueName() {
        return trueName;
    }

    public String getQq() {
        return qq;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public String getDescription() {
        return description;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Returns the stored list itself, so callers can change this profile's tags through it.
     */
    public List<String> getTags() {
        return tags;
    }

    public static class Builder{
        private String trueName;
        private String qq;
        private String companyName;
        private String userNickname;
        private String description;
        private String email;
        private List<String> tags;

        public Builder setTrueName(String trueName) {
            this.trueName = trueName;
            return this;
        }

        public Builder setQq(String qq) {
            this.qq = qq;
            return this;
        }

        public Builder setCompanyName(String companyName) {
            this.companyName = companyName;
            return this;
        }

        public Builder setUserNickname(String userNickname) {
            this.userNickname = userNickname;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setEmail(String email) {
            this.email = email;
            return this;
        }

        public Builder setTags(List<String> tags) {
            this.tags = tags;
            return this;
        }

        /**
         * A new profile is created on each call. Any field left unset becomes null and is omitted
         * by toJson.
         */
        public UserProfile build(){
            return new UserProfile(trueName, qq, companyName, userNickname, description, email, tags);
        }

    }
}
