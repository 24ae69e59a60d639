// Stand-in for the AMap search SDK (it answers only from AMap's own servers): a reverse-geocode question.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {

    private final LatLonPoint mPoint;

    /** radius (metres) and latLonType only narrow AMap's own POI search, which has no counterpart here. */
    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        mPoint = point;
    }

    public LatLonPoint getPoint() {
        return mPoint;
    }
}
