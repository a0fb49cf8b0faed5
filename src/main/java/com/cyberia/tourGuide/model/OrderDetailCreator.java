/*
 * Lets Android rebuild OrderDetail objects from a Parcel: the raw Creator methods forward to typed
 * helpers that call OrderDetail's Parcel constructor or allocate an array.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

final class OrderDetailCreator implements

			Parcelable.Creator {
		@Override
		public Object createFromParcel(Parcel p) {

			return fromParcel(p);
		}

		@Override
		public Object[] newArray(int size) {

			return createArray(size);
		}

		public OrderDetail fromParcel(Parcel p) {

			return new OrderDetail(p);
		}

		public OrderDetail[] createArray(int size) {

			// Every slot starts as null.
			return new OrderDetail[size];
		}
	}
