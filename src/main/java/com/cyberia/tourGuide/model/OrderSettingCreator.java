/*
 * Lets Android rebuild OrderSetting objects from a Parcel: the raw Creator methods forward to
 * typed helpers that call OrderSetting's Parcel constructor or allocate an array.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

final class OrderSettingCreator implements

			Parcelable.Creator {
		@Override
		public Object createFromParcel(Parcel p) {

			return fromParcel(p);
		}

		@Override
		public Object[] newArray(int size) {

			return createArray(size);
		}

		public OrderSetting fromParcel(Parcel p) {

			return new OrderSetting(p);
		}

		public OrderSetting[] createArray(int size) {

			// Every slot starts as null.
			return new OrderSetting[size];
		}
	}
