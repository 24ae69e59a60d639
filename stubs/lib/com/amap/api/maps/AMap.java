// Stand-in for the AMap 3D map SDK (its native renderer can't run here): the map's camera and my-location,
// the latter read from Android's LocationManager (GPS, then network).
package com.amap.api.maps;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;

public class AMap {

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition cameraPosition);

        void onCameraChangeFinish(CameraPosition cameraPosition);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    private final Context mContext;
    private final UiSettings mUiSettings = new UiSettings();
    private LatLng mTarget;
    private float mZoom = 10;
    private OnCameraChangeListener mCameraChangeListener;
    private OnMyLocationChangeListener mMyLocationChangeListener;
    private Location mMyLocation;

    AMap(Context context) {
        mContext = context;
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        if (update.target != null) {
            mTarget = update.target;
        }
        if (update.zoom != null) {
            mZoom = update.zoom;
        }
        if (mCameraChangeListener != null) {
            CameraPosition position = new CameraPosition(mTarget, mZoom);
            mCameraChangeListener.onCameraChange(position);
            mCameraChangeListener.onCameraChangeFinish(position);
        }
    }

    /** Nothing is drawn, so there are no frames between: the camera arrives at once. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        mCameraChangeListener = listener;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        mMyLocationChangeListener = listener;
    }

    // The style says how the my-location dot is drawn; nothing is drawn here.
    public void setMyLocationStyle(MyLocationStyle style) {
    }

    /** Locates once (LOCATION_TYPE_LOCATE, the app's style): centres the camera on the fix and reports it. */
    public void setMyLocationEnabled(boolean enabled) {
        if (!enabled) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Location location = AMapLocationClient.lastKnownLocation(mContext);
                if (location == null) {
                    return;
                }
                mMyLocation = location;
                moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
                if (mMyLocationChangeListener != null) {
                    mMyLocationChangeListener.onMyLocationChange(location);
                }
            }
        });
    }

    public Location getMyLocation() {
        return mMyLocation;
    }
}
