// Stand-in for the AMap search SDK (it answers only from AMap's own servers): a driving-route answer.
package com.amap.api.services.route;

import java.util.List;

public class DriveRouteResult {

    private final List<DrivePath> mPaths;

    DriveRouteResult(List<DrivePath> paths) {
        mPaths = paths;
    }

    public List<DrivePath> getPaths() {
        return mPaths;
    }
}
