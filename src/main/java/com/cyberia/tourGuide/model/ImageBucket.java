/*
 * Groups Image entries under a bucket name; count starts at zero.
 */
package com.cyberia.tourGuide.model;

import java.util.List;

public class ImageBucket {

	public int count = 0;
	public String bucketName;
	public List<Image> imageList;

}
