/*
 * Shows a screen inflated from activity_navigation, whose navi_view ButterKnife binds into an
 * AMapNaviView field; initView does no further setup.
 */
package com.sollaro.faqi_drivers.home.navigation;

import butterknife.BindView;

import com.amap.api.navi.AMapNaviView;
import com.sollaro.faqi_drivers.R;
import com.sollaro.faqi_drivers.bases.BasesActivity;

public class NavigationActivity extends BasesActivity {


    @BindView(R.id.navi_view)
    AMapNaviView mAMapNaviView;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_navigation;
    }


    @Override
    protected void initView() {
    }

}
