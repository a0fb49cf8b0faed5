/*
 * Carries a visitor's profile (real and nick names, QQ number, company, description, email and a
 * tag list) as a value object that callers fill through the nested Builder and then turn into a
 * JSONObject with toJson. The class has no setters, so the Builder is the only way to set its
 * fields. The Gson key names and the toJson keys are the same strings, so Gson output and toJson
 * agree on key names.
 */
package com.cyberia.tourGuide.chat.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 环信信息扩展,客服信息
 */

public class MsgExtVisitor {
    /**
     * Each SerializedName value equals the field name and the key written in toJson. Renaming one
     * key means changing both places to keep the two formats matched.
     */
    @SerializedName("trueName")
    private String trueName;       //用户名
    @SerializedName("qq")
    private String qq;       //qq号
    @SerializedName("companyName")
    private String companyName;    //公司名称
    @SerializedName("userNickname")
    private String userNickname;    //用户昵称
    @SerializedName("description")
    private String description;    //用户描述
    @SerializedName("email")
    private String email;    //邮箱
    @SerializedName("tags")
    private List<String> tags;


    /**
     * @param trueName     用户名
     * @param qq           qq号
     * @param companyName  公司名称
     * @param userNickname 用户昵称
     * @param description  用户描述
     * @param email        邮箱
     * @param tags         标签
     */
    private MsgExtVisitor(String trueName, String qq, String companyName, String userNickname, String description, String email, List<String> tags) {
        // Stores each argument as given. The tags list is kept by reference, not copied, so later
        // changes to the list handed to the Builder show up through getTags and toJson.
        this.trueName = trueName;
        this.qq = qq;
        this.companyName = companyName;
        this.userNickname = userNickname;
        this.description = description;
        this.email = email;
        this.tags = tags;
    }

    /**
     * With Android's org.json, put with a null value removes the key, so a field left unset is
     * absent from the result rather than written as JSON null. Non-null tags become a JSONArray
     * holding the list's strings.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("trueName", this.trueName);
        jsonObject.put("qq", this.qq);
        jsonObject.put("companyName", this.companyName);
        jsonObject.put("userNickname", this.userNickname);
        jsonObject.put("description", this.description);
        jsonObject.put("email", this.email);
        jsonObject.put("tags", this.tags == null ? null : new JSONArray(this.tags));
        return jsonObject;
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

    public List<String> getTags() {
        return tags;
    }

    /**
     * 创建者
     */
    public static class Builder {
        private String trueName;       //用户名
        private String qq;       //qq号
        private String companyName;    //公司名称
        private String userNickname;    //用户昵称
        private String description;    //用户描述
        private String email;    //邮箱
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
         * Each call makes a new object from the builder's current values, so one Builder can
         * produce several instances. Fields that were never set stay null.
         */
        public MsgExtVisitor buid() {
            return new MsgExtVisitor(trueName, qq, companyName, userNickname, description, email, tags);
        }
    }
}
