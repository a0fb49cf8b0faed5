/*
 * Guide certification record holding identity, contact, language and service city details plus two
 * int flags. Gson fills it from the JSON keys named in @SerializedName, and it is copied through
 * Android Parcels. Fields are private and reached through the getters and setters. The Parcel
 * layout is ten values, three ints and seven strings, in an order fixed by writeToParcel and the
 * protected constructor.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GuideCertificationInfo implements Parcelable {
    @SerializedName("age")
    private int age;
    @SerializedName("cardId")
    private String cardId;
    /**
     * guideCid and guideId are held as Strings, so comparing them with int ids used by other
     * models here needs a conversion.
     */
    @SerializedName("guide_cid")
    private String guideCid;
    @SerializedName("guide_id")
    private String guideId;
    /**
     * Stored as a plain int, with no range check here or when parcelling.
     */
    @SerializedName("is_guide")
    private int isGuide;
    /**
     * The Java name differs from the JSON key is_upload_cardimage. The annotation string, not the
     * field name, drives Gson's mapping: renaming the field is harmless, but editing the string
     * breaks parsing.
     */
    @SerializedName("is_upload_cardimage")
    private int isUploadedCardImage;
    @SerializedName("language")
    private String language;
    @SerializedName("name")
    private String name;
    @SerializedName("phone")
    private String phone;
    @SerializedName("service_city")
    private String serviceCity;

    public int getIsUploadedCardImage() {
        return isUploadedCardImage;
    }

    public void setIsUploadedCardImage(int isUploadedCardImage) {
        this.isUploadedCardImage = isUploadedCardImage;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setGuideCid(String guideCid) {
        this.guideCid = guideCid;
    }

    public void setGuideId(String guideId) {
        this.guideId = guideId;
    }

    public void setIsGuide(int isGuide) {
        this.isGuide = isGuide;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setServiceCity(String serviceCity) {
        this.serviceCity = serviceCity;
    }

    public int getAge() {
        return age;
    }

    public String getCardId() {
        return cardId;
    }

    public String getGuideCid() {
        return guideCid;
    }

    public String getGuideId() {
        return guideId;
    }

    public int getIsGuide() {
        return isGuide;
    }

    public String getLanguage() {
        return language;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getServiceCity() {
        return serviceCity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is age, cardId, guideCid, guideId, isGuide, language, name, phone,
        // serviceCity, isUploadedCardImage. The protected constructor reads in the same order, so any reordering or
        // insertion must be made on both sides together.
        dest.writeInt(this.age);
        dest.writeString(this.cardId);
        dest.writeString(this.guideCid);
        dest.writeString(this.guideId);
        dest.writeInt(this.isGuide);
        dest.writeString(this.language);
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeString(this.serviceCity);
        // This field is written last although it is declared sixth, so the constructor must also
        // read it last.
        dest.writeInt(this.isUploadedCardImage);
    }

    public GuideCertificationInfo() {
    }

    /**
     * Must read the same ten values in the same order as writeToParcel writes them. Parcel stores
     * bare values, so reading a string where an int was written misaligns everything after it.
     */
    protected GuideCertificationInfo(Parcel in) {
        this.age = in.readInt();
        this.cardId = in.readString();
        this.guideCid = in.readString();
        this.guideId = in.readString();
        this.isGuide = in.readInt();
        this.language = in.readString();
        this.name = in.readString();
        this.phone = in.readString();
        this.serviceCity = in.readString();
        this.isUploadedCardImage = in.readInt();
    }

    /**
     * Android looks up this static CREATOR by name when unparcelling. newArray only allocates an
     * empty array of the requested size.
     */
    public static final Parcelable.Creator<GuideCertificationInfo> CREATOR = new Parcelable.Creator<GuideCertificationInfo>() {
        @Override
        public GuideCertificationInfo createFromParcel(Parcel source) {
            return new GuideCertificationInfo(source);
        }

        @Override
        public GuideCertificationInfo[] newArray(int size) {
            return new GuideCertificationInfo[size];
        }
    };
}
