/*
 * Hosts two tabs, each showing a list fragment that is created lazily, plus a popup that submits a
 * phone number to add a new entry. On a tab change, every existing fragment is hidden and then the
 * chosen one is added to or shown in the same container. The popup's callback posts through the
 * presenter with type 0. Its reply reaches success, which toasts the server message and refreshes
 * each fragment created so far so the new entry can appear.
 */
package com.sollaro.faqi_drivers.home.place_order.designated_driver;

import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.sollaro.faqi_drivers.R;
import com.sollaro.faqi_drivers.bases.BaseModelImpl;
import com.sollaro.faqi_drivers.bases.BasePopupWindow;
import com.sollaro.faqi_drivers.bases.BasePresenterImpl;
import com.sollaro.faqi_drivers.bases.BaseView;
import com.sollaro.faqi_drivers.bases.BasesActivity;
import com.sollaro.faqi_drivers.common.BaseBean;
import com.sollaro.faqi_drivers.tools.JsonUtils;
import com.sollaro.faqi_drivers.tools.ViewUtils;

public class DesignatedDriverActivity extends BasesActivity implements BaseView<String> {
    private DriverFragment mDriverFragment;
    private MotorcadeFragment mMotorcadeFragment;
    /**
     * Result code that DriverFragment passes to setResult when a driver is picked, so the caller
     * can tell this screen's result apart.
     */
    public static final int DESIGNATED_DRIVER_CODE = 14;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    private PopupWindowAddCarrier mPopupWindowAddCarrier;
    private BasePresenterImpl mPresenter;
    /**
     * Tab captions in tab order: index 0 maps to the driver fragment and index 1 to the motorcade
     * fragment in onTabSelected.
     */
    String[] label = {"司机", "车队"};

    @Override
    protected int getContentViewX() {
        return R.layout.activity_designated_driver;
    }

    @Override
    protected void initView() {
        appBar("承运商");
        tv_right_text.setText("新增");
        tv_right_text.setVisibility(View.VISIBLE);
        tv_right_text.setOnClickListener(this);
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        for (int i = 0; i < label.length; i++) {
            // Each addTab call with setSelected true moves the selection, so after the loop the
            // last tab is selected while no listener has fired yet.
            mTabLayout.addTab(mTabLayout.newTab().setText(label[i]), true);
        }
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                // Queued with post so the indicator adjustment runs after this initView pass, once
                // the tabs added above exist in the layout.
                ViewUtils.setIndicator(mTabLayout, 40, 40);
            }
        });
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // Hiding every existing fragment first leaves only the chosen one visible.
                // Fragments are hidden rather than replaced, so their loaded lists and page
                // counters survive tab switches.
                hideFragment(transaction);
                switch (tab.getPosition()) {
                    case 0:
                        if (mDriverFragment == null) {
                            mDriverFragment = DriverFragment.getInstance();
                            transaction.add(R.id.fl_layout, mDriverFragment);
                        } else {
                            transaction.show(mDriverFragment);
                        }
                        break;
                    case 1:
                        if (mMotorcadeFragment == null) {
                            mMotorcadeFragment = MotorcadeFragment.getInstance();
                            transaction.add(R.id.fl_layout, mMotorcadeFragment);
                        } else {
                            transaction.show(mMotorcadeFragment);
                        }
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
        // With two labels the loop left tab 1 selected, so selecting tab 0 here is a real change
        // that fires onTabSelected and creates the driver fragment. If tab 0 were already
        // selected, only onTabReselected would run and no fragment would show.
        mTabLayout.getTabAt(0).select();
        mPopupWindowAddCarrier = new PopupWindowAddCarrier(this);
        mPopupWindowAddCarrier.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object object) {
                // mParams is shared with other requests, so it is emptied before the phone number
                // is added.
                mParams.clear();

                mParams.put("phone", object.toString());
                mPresenter.getPostData("http://ctms.freight.example/api/v1/driver/save", mParams, 0);
            }
        });
    }

    private void hideFragment(FragmentTransaction transaction) {
        if (mDriverFragment != null) {
            transaction.hide(mDriverFragment);
        }
        if (mMotorcadeFragment != null) {
            transaction.hide(mMotorcadeFragment);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_right_text:
                mPopupWindowAddCarrier.showAtLocation(mTabLayout, Gravity.CENTER, 0, 0);
                break;
        }
    }

    @Override
    public void success(String bean) {
        BaseBean baseBean = JsonUtils.GsonToBean(bean, BaseBean.class);
        toastShow(baseBean.resp.message);
        // Either fragment may still be null if its tab was never opened, so only created ones are
        // asked to reload.
        if (mDriverFragment != null) {
            mDriverFragment.onRefresh();
        }
        if (mMotorcadeFragment != null) {
            mMotorcadeFragment.onRefresh();
        }
    }

    @Override
    public void refresh(String bean) {
    }

    @Override
    public void loadMore(String bean) {
    }

    @Override
    public void failed(String content) {

    }

    @Override
    public void others(String bean, int type) {
    }
}
