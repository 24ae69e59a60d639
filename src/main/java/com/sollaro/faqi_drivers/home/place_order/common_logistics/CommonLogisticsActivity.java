/*
 * Hosts two tabs, custom and system common logistics, each shown in a fragment inside fl_layout.
 * Selecting a tab hides whichever fragments exist. It then adds the chosen one under its tag the
 * first time, or shows it again, and toggles the right-hand "add" text. Fragments are looked up by
 * tag before being created, so ones the fragment manager already holds are reused rather than
 * added a second time.
 */
package com.sollaro.faqi_drivers.home.place_order.common_logistics;

import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.sollaro.faqi_drivers.R;
import com.sollaro.faqi_drivers.bases.BasesActivity;
import com.sollaro.faqi_drivers.tools.ViewUtils;

/**
 *  description :常用物流
 */
public class CommonLogisticsActivity extends BasesActivity {

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    /**
     * Result code that CustomFragment sets when the user picks an entry, just before finishing
     * this activity.
     */
    public static final int COMMON_LOGISTICS_CODE=0x12;
    /**
     * Public so CustomFragment can replace its click listener with its own add handler.
     */
    @BindView(R.id.tv_right_text)
    public
    TextView tv_right_text;
    String[] label={"自定义物流","系统物流"};
    private CustomFragment mCustomFragment;
    private SystemFragment mSystemFragment;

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
            // Passing true selects each tab as it is added, but the listener is attached only
            // afterwards, so no fragment transaction runs here.
            mTabLayout.addTab(mTabLayout.newTab().setText(label[i]),true);
        }
        // 布局完成后调整指示器间距
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                ViewUtils.setIndicator(mTabLayout, 40, 40);
            }
        });

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                if (mCustomFragment==null){
                    mCustomFragment=(CustomFragment) getSupportFragmentManager().findFragmentByTag("custom");
                }
                if (mSystemFragment==null){
                    mSystemFragment=(SystemFragment) getSupportFragmentManager().findFragmentByTag("system");
                }

                // Both fragments are hidden first so that only the selected one is visible once
                // the transaction commits.
                hideFragment(transaction);

                switch (tab.getPosition()){
                    case 0:
                        if (mCustomFragment==null){
                            mCustomFragment=new CustomFragment();
                            transaction.add(R.id.fl_layout,mCustomFragment,"custom");
                        }else {
                            transaction.show(mCustomFragment);
                        }
                        tv_right_text.setVisibility(View.GONE);
                        break;
                    case 1:
                        if (mSystemFragment==null){
                            mSystemFragment=new SystemFragment();
                            transaction.add(R.id.fl_layout,mSystemFragment,"system");
                        }else {
                            transaction.show(mSystemFragment);
                        }
                        tv_right_text.setVisibility(View.VISIBLE);
                        break;
                }
                transaction.commit();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The loop leaves tab 1 selected, so selecting tab 0 here is a real change that fires
        // onTabSelected and adds the first fragment.
        mTabLayout.getTabAt(0).select();
    }

    private void  hideFragment(FragmentTransaction transaction){
        if (mCustomFragment!=null){
            transaction.hide(mCustomFragment);
        }
        if (mSystemFragment!=null){
            transaction.hide(mSystemFragment);
        }
    }
}
