// Stand-in for the AMap 3D map SDK (its native renderer can't run here): where the map's camera is.
package com.amap.api.maps.model;

public class CameraPosition {

    public final LatLng target;
    public final float zoom;

    /**
     * Unlike AMap's CameraPosition, there is no tilt or bearing.
     */
    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
