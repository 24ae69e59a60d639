/*
 * Hosts two fragments, CustomFragment and SystemFragment, under a two-tab bar. Selecting a tab
 * hides every fragment created so far, then shows the chosen one, or adds it to fl_layout under a
 * tag the first time. The right-hand title button is hidden on the first tab and shown on the
 * second. CustomFragment takes over that button's click listener.
 */
package com.sollaro.ctms_drivers.home.place_order.common_logistics;

import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.sollaro.ctms_drivers.R;
import com.sollaro.ctms_drivers.bases.BasesActivity;
import com.sollaro.ctms_drivers.tools.ViewUtils;

/**
 * @功能摘要：常用物流
 */
public class CommonLogisticsActivity extends BasesActivity {

    /**
     * Result code CustomFragment sets on the host when a logistics entry is picked.
     */
    public static final int COMMON_LOGISTICS_CODE = 18;
    @BindView(R.id.tv_right_text)
    public TextView tv_right_text;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;

    private CustomFragment mCustomFragment;
    private SystemFragment mSystemFragment;
    /**
     * Tab titles; index 0 maps to the custom fragment and index 1 to the system one in
     * onTabSelected.
     */
    String[] label = {"自定义物流", "系统物流"};

    @Override
    protected int getContentViewX() {
        return R.layout.activity_common_logistics;
    }

    @Override
    protected void initView() {
        appBar("常用物流");

        tv_right_text.setVisibility(View.VISIBLE);
        tv_right_text.setText("新增");
        tv_right_text.setOnClickListener(this);

        mTabLayout.setTabMode(TabLayout.MODE_FIXED);

        for (int i = 0; i < label.length; i++) {
            // Each tab is added as selected before the listener exists, so after the loop tab 1 is
            // the selected one and no fragment has been added yet.
            mTabLayout.addTab(mTabLayout.newTab().setText(label[i]), true);
        }

        // Posted so it runs later from the UI thread's queue, after the tabs added above are in
        // place.
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                ViewUtils.setIndicator(mTabLayout, 40, 40);
            }
        });

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                // Fragments the manager restored under these tags are picked up here, so they get
                // hidden and reused instead of being added a second time.
                if (mCustomFragment == null) {
                    mCustomFragment = (CustomFragment) getSupportFragmentManager().findFragmentByTag("custom");
                }
                if (mSystemFragment == null) {
                    mSystemFragment = (SystemFragment) getSupportFragmentManager().findFragmentByTag("system");
                }
                hideFragment(ft);
                switch (tab.getPosition()) {
                    case 0:
                        if (mCustomFragment == null) {
                            mCustomFragment = new CustomFragment();
                            ft.add(R.id.fl_layout, mCustomFragment, "custom");
                        } else {
                            ft.show(mCustomFragment);
                        }
                        tv_right_text.setVisibility(View.GONE);
                        break;
                    case 1:
                        if (mSystemFragment == null) {
                            mSystemFragment = new SystemFragment();
                            ft.add(R.id.fl_layout, mSystemFragment, "system");
                        } else {
                            ft.show(mSystemFragment);
                        }
                        tv_right_text.setVisibility(View.VISIBLE);
                        break;
                }
                ft.commit();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Tab 1 is selected at this point, so selecting tab 0 fires onTabSelected and adds the
        // custom fragment. If tab 0 were already selected, only onTabReselected would run and
        // nothing would be shown.
        mTabLayout.getTabAt(0).select();
    }

    private void hideFragment(FragmentTransaction ft) {
        if (mCustomFragment != null) {
            ft.hide(mCustomFragment);
        }
        if (mSystemFragment != null) {
            ft.hide(mSystemFragment);
        }
    }

}
