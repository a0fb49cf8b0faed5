/*
 * Holds the display fields of one news entry as public strings and contains no logic.
 */
package com.cyberia.tourGuide.model;

public class NewsItem {
    public String imgUrl;
    public String title;
    public String summary;
    public String avataUrl;
    public String time;
}
