/*
 * Lets Android rebuild the nested OrderSetting.DateItem from a Parcel: the raw Creator methods
 * forward to typed helpers that call DateItem's Parcel constructor or allocate an array of it.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

final class OrderSettingDateItemCreator implements

			Parcelable.Creator {
		@Override
		public Object createFromParcel(Parcel p) {

			return fromParcel(p);
		}

		@Override
		public Object[] newArray(int size) {

			return createArray(size);
		}

		public OrderSetting.DateItem fromParcel(Parcel p) {

			return new OrderSetting.DateItem(p);
		}

		public OrderSetting.DateItem[] createArray(int size) {

			// Every slot starts as null.
			return new OrderSetting.DateItem[size];
		}
	}
