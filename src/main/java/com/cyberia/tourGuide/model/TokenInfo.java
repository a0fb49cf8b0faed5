package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The sign-in answer: the token sent as "Authorization: Token ..." and, for a third-party
 * sign-in, whether a phone number is bound (isPhone 0 means none).
 */
public class TokenInfo implements Parcelable {
    @SerializedName("accessToken")
    public String accessToken;
    /**
     * 0 means no phone number is bound to the account.
     */
    @SerializedName("isPhone")
    public int isPhone;

    public static final Parcelable.Creator<TokenInfo> CREATOR = new TokenInfoCreator();

    public TokenInfo() {
    }

    /**
     * Order must match writeToParcel: the token string first, then isPhone as an int.
     */
    TokenInfo(Parcel in) {
        accessToken = in.readString();
        isPhone = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The token goes first, so a reader that takes an int first gets wrong values.
        dest.writeString(accessToken);
        dest.writeInt(isPhone);
    }
}
