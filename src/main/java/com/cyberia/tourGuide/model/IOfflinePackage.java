/*
 * Contract for objects with offline data, which report an offline file name and accept a root
 * path.
 */
package com.cyberia.tourGuide.model;

public interface IOfflinePackage {


    /**
     * Interface fields, so these names are public static final constants shared by every
     * implementer.
     */
    String VIDEO_PATH = "video";
    String AUDIO_PATH = "audio";
    String IMAGE_PATH = "image";

    /**
     * 获取离线数据文件名
     */
    String getOfflineFileName();

    void setOfflinePathRoot(String path);
}
