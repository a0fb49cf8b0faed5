package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for the inner CityList type, which needs an enclosing CityDiscoverPop; it holds a sample
 * CityList to reach that outer object.
 */
class CityListCreator
implements Parcelable.Creator
{
    /**
     * citylist must be non-null with a set outer reference, or parseParcel throws
     * NullPointerException.
     */
    CityListCreator(CityDiscoverPop.CityList citylist)
    {
        cityList = citylist;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return parseParcel(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return createArray(i);
    }

    // New entries belong to the same CityDiscoverPop as the list this creator was made for
    public CityDiscoverPop.CityList parseParcel(Parcel parcel) {
        return cityList.outer.new CityList(parcel);
    }

    /**
     * Returns a null-filled array of size i; no outer instance is needed for arrays.
     */
    public CityDiscoverPop.CityList[] createArray(int i) {
        return new CityDiscoverPop.CityList[i];
    }

    final CityDiscoverPop.CityList cityList;
}
