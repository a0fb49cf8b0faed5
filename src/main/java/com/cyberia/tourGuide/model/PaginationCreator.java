/*
 * Lets Android rebuild Pagination objects from a Parcel: the raw Creator methods forward to typed
 * helpers that call Pagination's Parcel constructor or allocate an array.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

final class PaginationCreator implements

			Parcelable.Creator {
		@Override
		public Object createFromParcel(Parcel p) {

			return fromParcel(p);
		}

		@Override
		public Object[] newArray(int size) {

			return createArray(size);
		}

		public Pagination fromParcel(Parcel p) {

			return new Pagination(p);
		}

		public Pagination[] createArray(int size) {

			// Every slot starts as null.
			return new Pagination[size];
		}
	}
