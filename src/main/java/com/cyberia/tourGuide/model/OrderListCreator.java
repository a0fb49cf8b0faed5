/*
 * Lets Android rebuild OrderList objects from a Parcel: the raw Creator methods forward to typed
 * helpers that call OrderList's Parcel constructor or allocate an array.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

final class OrderListCreator implements

			Parcelable.Creator {
		@Override
		public Object createFromParcel(Parcel p) {

			return fromParcel(p);
		}

		@Override
		public Object[] newArray(int size) {

			return createArray(size);
		}

		public OrderList fromParcel(Parcel p) {

			return new OrderList(p);
		}

		public OrderList[] createArray(int size) {

			// Every slot starts as null.
			return new OrderList[size];
		}
	}
