// Stand-in for the AMap search SDK (it answers only from AMap's own servers): an input tip.
package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;

public class Tip {

    private final String mName;
    private final String mAddress;
    private final String mDistrict;

    Tip(String name, String address, String district) {
        mName = name;
        mAddress = address;
        mDistrict = district;
    }

    public String getName() {
        return mName;
    }

    public String getAddress() {
        return mAddress;
    }

    public String getDistrict() {
        return mDistrict;
    }

    /** Only AMap's servers can place a keyword: no point. */
    public LatLonPoint getPoint() {
        return null;
    }
}
