// Stand-in for the AMap search SDK (it answers only from AMap's own servers): origin-to-destination distances,
// answered on the main looper with the straight-line distance (no road network here).
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class DistanceSearch {

    public static final int TYPE_DRIVING_DISTANCE = 1;

    public interface OnDistanceSearchListener {
        void onDistanceSearched(DistanceResult distanceResult, int rCode);
    }

    public static class DistanceQuery {

        private List<LatLonPoint> mOrigins;
        private LatLonPoint mDestination;

        public void setOrigins(List<LatLonPoint> origins) {
            mOrigins = origins;
        }

        public void setDestination(LatLonPoint destination) {
            mDestination = destination;
        }

        // Driving or not, the distance here is the straight line.
        public void setType(int type) {
        }
    }

    private OnDistanceSearchListener mListener;

    /**
     * The context is not used here, since nothing reaches AMap's servers; the real client needs it
     * to make its requests.
     */
    public DistanceSearch(Context context) {
    }

    public void setDistanceSearchListener(OnDistanceSearchListener listener) {
        mListener = listener;
    }

    public void calculateRouteDistanceAsyn(DistanceQuery query) {
        final List<DistanceItem> items = new ArrayList<>();
        for (LatLonPoint origin : query.mOrigins) {
            items.add(new DistanceItem(lineDistance(origin, query.mDestination)));
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mListener.onDistanceSearched(new DistanceResult(items), AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    static float lineDistance(LatLonPoint from, LatLonPoint to) {
        return AMapUtils.calculateLineDistance(new LatLng(from.getLatitude(), from.getLongitude()),
                new LatLng(to.getLatitude(), to.getLongitude()));
    }
}
