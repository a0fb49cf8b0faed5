package com.cyberia.tourGuide.model;

import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 与景点相关的接口，承载的基本数据。
 */
public interface BasicScenicData extends Parcelable{
    /**
     * Identifier of the scenic item; implementers also supply Parcelable serialization.
     */
    int id();//编号
    String name();//名称
    float rating();//评分
    String ticketPrice();//门票
    String coverImage();//封面图片
    Location location();//地点信息
    ArrayList<ScenicAudio> audioIntro();//语音简介
}
