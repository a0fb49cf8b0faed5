/*
 * One service a guide offers, with duration, price, car pickup price, labels, level and star
 * rating. Gson fills it from JSON and it is parcelled between Android components.
 * GuideServiceDetailPage wraps lists of these in the shared PageResult.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GuideServiceDetail implements Parcelable{
	@SerializedName("avatar")
    public String avatar; // '头像',

    @SerializedName("car")
    public String car; // '车牌',

    @SerializedName("duration")
    public String duration; // '服务时长',

    @SerializedName("guide_id")
    public int guide_id; // '向导id',

    @SerializedName("id")
    public int id; // '服务id',

    /**
     * Parcelled with writeStringList and rebuilt with createStringArrayList, so after a round trip
     * it is a new ArrayList, not the same object. A null list comes back as null.
     */
    @SerializedName("label")
   public ArrayList<String> label; // '服务标签',

    @SerializedName("level")
    public float level; // '服务等级',

    @SerializedName("name")
    public String name; // '服务名称',
    
    @SerializedName("price")
    public String price; // '服务时长所对应的价格',
    
    @SerializedName("car_price")
    public String carPrice; // '车辆接送的价格',
    
    @SerializedName("guider_star")
    public int guider_star; // '向导星级',
    
    @SerializedName("avg_price")
    public String avg_price; // '平均价格',
    
    
   
    
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.avatar);
        dest.writeString(this.car);
        dest.writeString(this.duration);
        dest.writeInt(this.guide_id);
        dest.writeInt(this.id);
        dest.writeStringList(this.label);
        dest.writeFloat(this.level);
        dest.writeString(this.name);
        dest.writeString(this.price);
        dest.writeString(this.carPrice);
        dest.writeInt(this.guider_star);
        dest.writeString(this.avg_price);
    }

    public GuideServiceDetail() {
    }

    /**
     * Reads twelve values in writeToParcel's order. The float level sits between the label list
     * and name, and it must stay in that position on both sides. carPrice is read from its Java
     * field, which Gson fills from the car_price key.
     */
    protected GuideServiceDetail(Parcel in) {
        this.avatar = in.readString();
        this.car = in.readString();
        this.duration = in.readString();
        this.guide_id = in.readInt();
        this.id = in.readInt();
        this.label = in.createStringArrayList();
        this.level = in.readFloat();
        this.name = in.readString();
        this.price = in.readString();
        this.carPrice = in.readString();
        this.guider_star =in.readInt();
        this.avg_price = in.readString();
    }

    public static final Parcelable.Creator<GuideServiceDetail> CREATOR = new Parcelable.Creator<GuideServiceDetail>() {
        @Override
        public GuideServiceDetail createFromParcel(Parcel source) {
            return new GuideServiceDetail(source);
        }

        @Override
        public GuideServiceDetail[] newArray(int size) {
            return new GuideServiceDetail[size];
        }
    };
    
    /**
     * Static nested, so a page can be created without an enclosing GuideServiceDetail. Its
     * toString prints only the inherited list and pagination fields.
     */
    public static class GuideServiceDetailPage extends PageResult<GuideServiceDetail> {

		@Override
		public String toString() {
			return "ScenicList [list=" + list + ", pagination=" + pagination
					+ "]";
		}
		
		
    } 
}
