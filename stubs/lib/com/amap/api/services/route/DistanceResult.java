// Stand-in for the AMap search SDK (it answers only from AMap's own servers): a distance answer, one item per origin.
package com.amap.api.services.route;

import java.util.List;

public class DistanceResult {

    private final List<DistanceItem> mItems;

    DistanceResult(List<DistanceItem> items) {
        mItems = items;
    }

    public List<DistanceItem> getDistanceResults() {
        return mItems;
    }
}
