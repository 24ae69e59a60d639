// Stand-in for the AMap 3D map SDK (its native renderer can't run here): a plain view holding the map's state.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private AMap mMap;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        if (mMap == null) {
            mMap = new AMap(getContext());
        }
        return mMap;
    }

    // The lifecycle calls drive the native renderer, which has nothing to do here.
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
    }
}
