// Stand-in for the AMap location SDK (AMap's own servers can't be reached here): reports the device's
// position from Android's LocationManager (GPS, then network), on the main looper, every interval while started.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener mListener;
    private AMapLocationClientOption mOption = new AMapLocationClientOption();
    private boolean mStarted;

    private final Runnable mLocate = new Runnable() {
        @Override
        public void run() {
            Location location = lastKnownLocation(mContext);
            // With no fix the listener is not called at all, unlike AMap's client, which reports a
            // nonzero error code.
            if (location != null) {
                mListener.onLocationChanged(new AMapLocation(location));
            }
            if (mStarted) {
                mHandler.postDelayed(this, mOption.interval);
            }
        }
    };

    public AMapLocationClient(Context context) {
        mContext = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        mOption = option;
    }

    public void startLocation() {
        mHandler.removeCallbacks(mLocate);
        mStarted = true;
        mHandler.post(mLocate);
    }

    public void stopLocation() {
        mStarted = false;
        mHandler.removeCallbacks(mLocate);
    }

    public void onDestroy() {
        stopLocation();
    }

    public boolean isStarted() {
        return mStarted;
    }

    /** The device's position: the last GPS fix, else the network's (null when neither has one). */
    public static Location lastKnownLocation(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        return location != null ? location : manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
    }
}
