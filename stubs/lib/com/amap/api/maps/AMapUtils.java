// Stand-in for the AMap 3D map SDK (its native renderer can't run here): map arithmetic.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public class AMapUtils {

    /** Great-circle (haversine) distance in metres. */
    public static float calculateLineDistance(LatLng from, LatLng to) {
        double lat1 = Math.toRadians(from.latitude);
        double lat2 = Math.toRadians(to.latitude);
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(to.longitude - from.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return (float) (2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h))));
    }
}
