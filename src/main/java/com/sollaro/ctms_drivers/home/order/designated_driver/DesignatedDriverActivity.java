/*
 * Hosts a two-tab screen for picking who takes an order: tab 0 shows DriverFragment and tab 1
 * MotorcadeFragment. Both are added lazily into fl_layout and swapped by hiding one and showing
 * the other. The fragments return the pick to the caller themselves, through setResult with
 * DESIGNATED_DRIVER_CODE, and then finish this activity. The right-hand title button opens
 * PopupWindowAddCarrier. The phone it yields is posted to the driver save endpoint, and success()
 * toasts the server message and refreshes whichever fragments exist so the new entry appears.
 */
package com.sollaro.ctms_drivers.home.order.designated_driver;

import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.sollaro.ctms_drivers.R;
import com.sollaro.ctms_drivers.bases.BaseModelImpl;
import com.sollaro.ctms_drivers.bases.BasePopupWindow;
import com.sollaro.ctms_drivers.bases.BasePresenterImpl;
import com.sollaro.ctms_drivers.bases.BaseView;
import com.sollaro.ctms_drivers.bases.BasesActivity;
import com.sollaro.ctms_drivers.common.BaseBean;
import com.sollaro.ctms_drivers.tools.JsonUtils;
import com.sollaro.ctms_drivers.tools.ViewUtils;

public class DesignatedDriverActivity extends BasesActivity implements BaseView<String> {

    /**
     * Tab titles in tab order (driver, fleet); each title's index is the position the switch in
     * onTabSelected acts on.
     */
    String[] label = {"司机", "车队"};

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;

    private BasePresenterImpl mPresenter;

    private PopupWindowAddCarrier mPopupWindowAddCarrier;
    /**
     * Result code both fragments pass to setResult when a driver or fleet is chosen.
     */
    public static final int DESIGNATED_DRIVER_CODE=14;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_designated_driver;
    }
    @Override
    protected void initView() {
        appBar("调单");
        tv_right_text.setText("新增");
        tv_right_text.setVisibility(View.VISIBLE);
        tv_right_text.setOnClickListener(this);
        mPresenter=new BasePresenterImpl(this,this,new BaseModelImpl());
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        for (int i=0;i<label.length;i++){
            // Each addTab call selects its tab, so tab 1 ends up selected; no fragment is created
            // here because the listener is attached afterwards.
            mTabLayout.addTab(mTabLayout.newTab().setText(label[i]),true);
        }
        // Deferred with post so the indicator is set after initView returns rather than while the
        // tabs are still being added.
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                ViewUtils.setIndicator(mTabLayout,40,40);
            }
        });
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                // Hiding every existing fragment first keeps only the selected tab's fragment
                // visible in the shared container.
                hideFragment(ft);
                switch (tab.getPosition()) {
                    case 0:
                        // The first visit adds the shared instance; later visits only show it
                        // again, so its list and scroll state survive tab switches.
                        if (mDriverFragment == null){
                            mDriverFragment = DriverFragment.getInstance();
                            ft.add(R.id.fl_layout,mDriverFragment);
                        }else {
                            ft.show(mDriverFragment);
                        }
                        break;
                    case 1:
                        if (mMotorcadeFragment == null){
                            mMotorcadeFragment = MotorcadeFragment.getInstance();
                            ft.add(R.id.fl_layout,mMotorcadeFragment);
                        }else {
                            ft.show(mMotorcadeFragment);
                        }
                        break;
                    default:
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
        // Tab 1 is selected at this point, so selecting tab 0 fires onTabSelected and creates
        // DriverFragment as the first visible page.
        mTabLayout.getTabAt(0).select();

        mPopupWindowAddCarrier=new PopupWindowAddCarrier(this);

        mPopupWindowAddCarrier.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object o) {
                // Params are reused across requests, so they are cleared and only the entered
                // phone is sent.
                mParams.clear();
                mParams.put("phone",o.toString(),new boolean[0]);
                mPresenter.getPostData("http://ctms.example/api/v1/driver/save",mParams,0);
            }
        });
    }
    private DriverFragment mDriverFragment;
    private MotorcadeFragment mMotorcadeFragment;
    private void hideFragment(FragmentTransaction transaction) {
        if (mDriverFragment != null) transaction.hide(mDriverFragment);
        if (mMotorcadeFragment != null) transaction.hide(mMotorcadeFragment);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.tv_right_text:
                mPopupWindowAddCarrier.showAtLocation(mTabLayout, Gravity.CENTER,0,0);
                break;
        }
    }


    @Override
    public void success(String content) {
        // Handles the response to the save request; both fragments reload from page one so the
        // added entry shows in whichever list it belongs to.
        BaseBean bean=JsonUtils.GsonToBean(content,BaseBean.class);
        toastShow(bean.resp.message);
        if (mDriverFragment!=null){
            mDriverFragment.onRefresh();
        }
        if (mMotorcadeFragment!=null){
            mMotorcadeFragment.onRefresh();
        }
    }

    @Override
    public void refresh(String content) {

    }

    @Override
    public void loadMore(String content) {

    }

    @Override
    public void failed(String content) {

    }

    @Override
    public void others(String content, int code) {

    }
}
