// Stand-in for the AMap 3D map SDK (its native renderer can't run here): the map's on-screen controls.
package com.amap.api.maps;

public class UiSettings {

    // The controls are drawn by the native renderer; there is none here, so there is nothing to show or hide.
    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
