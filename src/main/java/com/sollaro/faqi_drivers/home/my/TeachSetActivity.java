/*
 * Displays only the activity_teach_set layout; initView is empty, so no title is set and no clicks
 * are handled.
 */
package com.sollaro.faqi_drivers.home.my;

import com.sollaro.faqi_drivers.R;
import com.sollaro.faqi_drivers.bases.BasesActivity;

/**
 * 设置界面
 */
public class TeachSetActivity extends BasesActivity {
    @Override
    protected int getContentViewX() {
        return R.layout.activity_teach_set;
    }

    @Override
    protected void initView() {

    }
}
