// Stand-in for the AMap search SDK (it answers only from AMap's own servers): the address found for a point.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class RegeocodeAddress {

    private final String mFormatAddress;

    RegeocodeAddress(String formatAddress) {
        mFormatAddress = formatAddress;
    }

    public String getFormatAddress() {
        return mFormatAddress;
    }

    /** AMap's POI database is not here: none found. */
    public List<PoiItem> getPois() {
        return new ArrayList<>();
    }

    public String getDistrict() {
        return "";
    }

    public String getCityCode() {
        return "";
    }
}
