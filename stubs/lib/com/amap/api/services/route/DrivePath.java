// Stand-in for the AMap search SDK (it answers only from AMap's own servers): one driving path.
package com.amap.api.services.route;

public class DrivePath {

    private final float mDistance;

    DrivePath(float distance) {
        mDistance = distance;
    }

    /** Metres. */
    public float getDistance() {
        return mDistance;
    }
}
