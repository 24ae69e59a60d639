/*
 * Shows the activity_teach_set layout and does no setup, since its initView is empty.
 */
package com.sollaro.ctms_drivers.home.my;

import com.sollaro.ctms_drivers.R;
import com.sollaro.ctms_drivers.bases.BasesActivity;

/**
 * 教学设置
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
