/*
 * Holds a product card of six string fields: title, order title, price, description, image URL and
 * item URL. The constructor is private and there are no setters, so code outside the class creates
 * cards through the nested Builder. Callers chain Builder setters in any order and then call
 * build(). Fields that were never set stay null. toJson() then writes the fields under snake_case
 * keys.
 */
package com.cyberia.tourGuide.chat.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderCard {
    private String title;
    private String orderTitle;
    private String price;
    private String desc;
    private String imgUrl;
    private String itemUrl;

    private OrderCard(String title, String orderTitle, String price, String desc, String imgUrl, String itemUrl) {
        this.title = title;
        this.orderTitle = orderTitle;
        this.price = price;
        this.desc = desc;
        this.imgUrl = imgUrl;
        this.itemUrl = itemUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getOrderTitle() {
        return orderTitle;
    }

    public String getPrice() {
        return price;
    }

    public String getDesc() {
        return desc;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getItemUrl() {
        return itemUrl;
    }

    /**
     * Builds a fresh JSONObject on each call. org.json's put removes the key when the value is
     * null, so unset fields are left out of the output rather than written as null.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();

        try {
            json.put("title", title);
            json.put("order_title", orderTitle);
            json.put("price", price);
            json.put("desc", desc);
            json.put("img_url", imgUrl);
            json.put("item_url", itemUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }

    public static class Builder {
        private String title;
        private String orderTitle;
        private String price;
        private String desc;
        private String imgUrl;
        private String itemUrl;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setOrderTitle(String orderTitle) {
            this.orderTitle = orderTitle;
            return this;
        }

        public Builder setPrice(String price) {
            this.price = price;
            return this;
        }

        public Builder setDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public Builder setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
            return this;
        }

        public Builder setItemUrl(String itemUrl) {
            this.itemUrl = itemUrl;
            return this;
        }

        /**
         * Each call creates a new OrderCard from the current values, so one Builder can produce
         * several cards. Setter calls made afterwards do not change cards already built.
         */
        public OrderCard build() {
            return new OrderCard(title, orderTitle, price, desc, imgUrl, itemUrl);
        }
    }
}
