// Stand-in for the AMap 3D map SDK (its native renderer can't run here): how the my-location dot is drawn.
package com.amap.api.maps.model;

public class MyLocationStyle {

    /** Locate once and centre the camera on the fix. */
    public static final int LOCATION_TYPE_LOCATE = 1;

    // Drawing options only: nothing is drawn here, and AMap reports the fix as LOCATION_TYPE_LOCATE does.
    public MyLocationStyle interval(long interval) {
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        return this;
    }

    public MyLocationStyle showMyLocation(boolean show) {
        return this;
    }
}
