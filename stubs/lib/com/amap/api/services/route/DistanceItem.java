// Stand-in for the AMap search SDK (it answers only from AMap's own servers): the distance from one origin.
package com.amap.api.services.route;

public class DistanceItem {

    private final float mDistance;

    DistanceItem(float distance) {
        mDistance = distance;
    }

    /** Metres. */
    public float getDistance() {
        return mDistance;
    }
}
