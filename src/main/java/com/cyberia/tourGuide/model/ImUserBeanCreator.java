/*
 * Lets Android rebuild ImUserBean objects from a Parcel: the raw Creator methods forward to typed
 * helpers that call ImUserBean's Parcel constructor or allocate an array.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ImUserBeanCreator implements

			Parcelable.Creator {
		@Override
		public Object createFromParcel(Parcel p) {

			return fromParcel(p);
		}

		@Override
		public Object[] newArray(int size) {

			return createArray(size);
		}

		public ImUserBean fromParcel(Parcel p) {

			return new ImUserBean(p);
		}

		public ImUserBean[] createArray(int size) {

			// Every slot starts as null.
			return new ImUserBean[size];
		}
	}
