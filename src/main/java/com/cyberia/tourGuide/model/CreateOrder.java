/*
 * Order data gathered before payment: guide, route, estimated price, time window, coupon choice,
 * device and order type, carried as a Parcelable. writeToParcel and the Parcel constructor handle
 * the same nine fields in the same sequence, so any change must be made to both together.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 支付前产生订单的数据:
 */
public class CreateOrder implements Parcelable{
	public int guide_id; // 向导ID
	public String pre_price; // 预估价格
	public int route_id;// 路线id
	public int is_coupon; // 是否使用优惠券
	public String start_time; // 开始时间
	public String end_time; // 结束时间
	public int coupon_id; // 优惠券ID
	public String device; // 客户端设备名
	public int order_type; // 订单类型

	/**
	 * 订单的分页列表
	 */
	public class CreateOrderPage extends PageResult<CreateOrder>{
	}
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(guide_id);
		out.writeString(pre_price);
		out.writeInt(route_id);
		out.writeInt(is_coupon);
		out.writeString(start_time);
		out.writeString(end_time);
		out.writeInt(coupon_id);
		out.writeString(device);
		out.writeInt(order_type);
	}

	public static final Parcelable.Creator<CreateOrder> CREATOR = new Parcelable.Creator<CreateOrder>() {
		@Override
		public CreateOrder createFromParcel(Parcel in) {
			return new CreateOrder(in);
		}
		@Override
		public CreateOrder[] newArray(int size) {
			return new CreateOrder[size];
		}
	};
	/**
	 * Reads the fields in exactly the order writeToParcel wrote them (int, string, int, int,
	 * string, string, int, string, int). Parcel values carry no names, so a single mismatch shifts
	 * every field after it.
	 */
	public CreateOrder(Parcel in)
	{
		guide_id = in.readInt();
		pre_price = in.readString();
		route_id = in.readInt();
		is_coupon = in.readInt();
		start_time = in.readString();
		end_time = in.readString();
		coupon_id = in.readInt();
		device = in.readString();
		order_type = in.readInt();
	}
	public CreateOrder() {
	}
}
