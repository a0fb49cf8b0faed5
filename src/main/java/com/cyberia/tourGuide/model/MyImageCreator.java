/*
 * Lets Android rebuild MyImage objects from a Parcel: the raw Creator methods forward to typed
 * helpers that call MyImage's Parcel constructor or allocate an array.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

final class MyImageCreator implements

			Parcelable.Creator {
		@Override
		public Object createFromParcel(Parcel p) {

			return fromParcel(p);
		}

		@Override
		public Object[] newArray(int size) {

			return createArray(size);
		}

		public MyImage fromParcel(Parcel p) {

			return new MyImage(p);
		}

		public MyImage[] createArray(int size) {

			// Every slot starts as null.
			return new MyImage[size];
		}
	}
