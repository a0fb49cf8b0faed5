/*
 * Lets Android rebuild Image objects from a Parcel: the raw Creator methods forward to typed
 * helpers that call Image's Parcel constructor or allocate an array.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ImageCreator implements

			Parcelable.Creator {
		@Override
		public Object createFromParcel(Parcel p) {

			return fromParcel(p);
		}

		@Override
		public Object[] newArray(int size) {

			return createArray(size);
		}

		public Image fromParcel(Parcel p) {

			return new Image(p);
		}

		public Image[] createArray(int size) {

			// Every slot starts as null.
			return new Image[size];
		}
	}
