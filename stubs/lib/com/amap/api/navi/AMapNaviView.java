// Stand-in for the AMap navigation SDK (its native navigation view can't run here): a plain view the layout inflates.
package com.amap.api.navi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AMapNaviView extends FrameLayout {

    public AMapNaviView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
