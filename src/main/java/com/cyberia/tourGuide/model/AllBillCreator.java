/*
 * Lets Android rebuild AllBill objects from a Parcel: the raw Creator methods forward to typed
 * helpers that call AllBill's Parcel constructor or allocate an array.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AllBillCreator implements

			Parcelable.Creator {
		@Override
		public Object createFromParcel(Parcel p) {

			return fromParcel(p);
		}

		@Override
		public Object[] newArray(int size) {

			return createArray(size);
		}

		public AllBill fromParcel(Parcel p) {

			return new AllBill(p);
		}

		public AllBill[] createArray(int size) {

			// Every slot starts as null.
			return new AllBill[size];
		}
	}
