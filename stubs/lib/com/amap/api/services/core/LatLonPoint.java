// Stand-in for the AMap search SDK (it answers only from AMap's own servers): a coordinate.
package com.amap.api.services.core;

public class LatLonPoint {

    private final double mLatitude;
    private final double mLongitude;

    public LatLonPoint(double latitude, double longitude) {
        mLatitude = latitude;
        mLongitude = longitude;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }
}
