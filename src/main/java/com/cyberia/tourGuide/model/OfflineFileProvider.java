/*
 * Lets a model name its offline file and accept a root path.
 */
package com.cyberia.tourGuide.model;

public interface OfflineFileProvider {

	String IMAGE_PATH = "image";
	String VIDEO_PATH = "video";
	String AUDIO_PATH = "audio";

	String getOfflineFileName();

	void setOfflinePathRoot(String root);
}
