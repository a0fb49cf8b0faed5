package com.cyberia.tourGuide.model;

/**
 * A scenic spot shown as a page of the scenic banner.
 */
public class ScenicSpotModel {
    /**
     * Not parceled and not annotated; Gson would match title and image by name.
     */
    public String title;
    public String image;
}
