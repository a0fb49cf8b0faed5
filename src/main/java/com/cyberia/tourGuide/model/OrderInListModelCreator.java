/*
 * Lets Android rebuild OrderInListModel objects from a Parcel: the raw Creator methods forward to
 * typed helpers that call OrderInListModel's Parcel constructor or allocate an array of it.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

final class OrderInListModelCreator implements

			Parcelable.Creator {
		@Override
		public Object createFromParcel(Parcel p) {

			return fromParcel(p);
		}

		@Override
		public Object[] newArray(int size) {

			return createArray(size);
		}

		public OrderInListModel fromParcel(Parcel p) {

			return new OrderInListModel(p);
		}

		public OrderInListModel[] createArray(int size) {

			// Every slot starts as null.
			return new OrderInListModel[size];
		}
	}
