/*
 * Lets Android rebuild Message objects from a Parcel: the raw Creator methods forward to typed
 * helpers that call Message's Parcel constructor or allocate an array.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

final class MessageCreator implements

			Parcelable.Creator {
		@Override
		public Object createFromParcel(Parcel p) {

			return fromParcel(p);
		}

		@Override
		public Object[] newArray(int size) {

			return createArray(size);
		}

		public Message fromParcel(Parcel p) {

			return new Message(p);
		}

		public Message[] createArray(int size) {

			// Every slot starts as null.
			return new Message[size];
		}
	}
