/*
 * Holds one photo album: its name, its images and a count kept in a separate field.
 */
package com.welrira.photo.entity;

import java.util.List;

/**
 * 封装相册
 */

public class ImageBucket {
    public int count = 0;
    public String bucketName;
    public List<ImageItem> imageList;
}
