// Stand-in for the AMap search SDK (it answers only from AMap's own servers): route planning, answered on the
// main looper with one driving path along the straight legs from -> passed-by points -> to (no road network here).
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RouteSearch {

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult busRouteResult, int rCode);

        void onDriveRouteSearched(DriveRouteResult driveRouteResult, int rCode);

        void onWalkRouteSearched(WalkRouteResult walkRouteResult, int rCode);

        void onRideRouteSearched(RideRouteResult rideRouteResult, int rCode);
    }

    public static class FromAndTo {

        private final LatLonPoint mFrom;
        private final LatLonPoint mTo;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            mFrom = from;
            mTo = to;
        }
    }

    public static class DriveRouteQuery {

        private final FromAndTo mFromAndTo;
        private final List<LatLonPoint> mPassedBy;

        /** mode, avoidPolygons and avoidRoad choose among roads, which are not here. */
        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedBy,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            mFromAndTo = fromAndTo;
            mPassedBy = passedBy;
        }
    }

    private OnRouteSearchListener mListener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        mListener = listener;
    }

    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        List<LatLonPoint> points = new ArrayList<>();
        points.add(query.mFromAndTo.mFrom);
        if (query.mPassedBy != null) {
            points.addAll(query.mPassedBy);
        }
        points.add(query.mFromAndTo.mTo);
        float distance = 0;
        for (int i = 1; i < points.size(); i++) {
            distance += DistanceSearch.lineDistance(points.get(i - 1), points.get(i));
        }
        // The one path carries only its distance; AMap's drive paths also carry steps and a
        // duration.
        final DriveRouteResult result = new DriveRouteResult(Collections.singletonList(new DrivePath(distance)));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mListener.onDriveRouteSearched(result, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }
}
