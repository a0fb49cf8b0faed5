package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A city of the server's city list, as the city pickers and popups show it.
 */
public class CityDiscoverPop implements Parcelable {
    @SerializedName("name")
    public String name;
    /** The city's name in Latin letters, which gives its letter in the city list. */
    @SerializedName("code")
    public String code;

    public static final Parcelable.Creator<CityDiscoverPop> CREATOR = new CityDiscoverPopCreator();

    public CityDiscoverPop() {
    }

    CityDiscoverPop(Parcel in) {
        name = in.readString();
        code = in.readString();
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(code);
    }

    /**
     * The city list answer. Its creator builds new lists on the CityDiscoverPop (outer) of the
     * list it was made for; the static CREATOR, which Parcel looks up, is made on a list of its own.
     */
    public class CityList implements Parcelable {
        final transient CityDiscoverPop outer = CityDiscoverPop.this;
        public static final Parcelable.Creator<CityList> CREATOR = new CityListCreator(new CityDiscoverPop().new CityList());

        @SerializedName("list")
        public List<CityDiscoverPop> list;

        public CityList() {
        }

        CityList(Parcel in) {
            list = in.createTypedArrayList(CityDiscoverPop.CREATOR);
        }

        public List<CityDiscoverPop> getList() {
            return list;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(list);
        }
    }
}
