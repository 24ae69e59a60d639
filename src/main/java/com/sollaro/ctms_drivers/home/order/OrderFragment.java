/*
 * Shows a tabbed order screen whose tabs swap child order-list fragments inside one frame, adding
 * each child on first use and hiding the others on every switch. Tab selection drives a
 * child-fragment transaction, while two event-bus subscriptions react to payment notices and
 * reorder requests. A payment notice with a matching flag shows a toast and, two seconds later,
 * reloads whichever child list is visible. Child references and both subscriptions are released in
 * onDestroyView, so the next initView starts with no children.
 */
package com.sollaro.ctms_drivers.home.order;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.sollaro.ctms_drivers.R;
import com.sollaro.ctms_drivers.bases.BasesFragment;
import com.sollaro.ctms_drivers.home.get_order.pay.PaySuccessBean;
import com.sollaro.ctms_drivers.home.place_order.PlaceOrderActivity;
import com.sollaro.ctms_drivers.tools.RxBus;
import com.sollaro.ctms_drivers.tools.ViewUtils;

import rx.Subscription;
import rx.functions.Action1;

public class OrderFragment extends BasesFragment {

    private static class Instance{
        static OrderFragment mOrderFragment = new OrderFragment();
    }

    public static OrderFragment getInstance(){
        return new OrderFragment();
    }

    @BindView(R.id.tab_layout) TabLayout mTabLayout;

    @BindView(R.id.fl_layout) FrameLayout mFrameLayout;

    /**
     * Tab captions: All, In service, Completed; a tab's index is the position matched in
     * onTabSelected.
     */
    String[] label = {"全部","服务中","已完成"};

    private AllOrderFragment mAllOrderFragment;

    private UnderwayOrderFragment mUnderwayOrderFragment;

    private CompleteOrderFragment mCompleteOrderFragment;

    private CancelOrderFragment mCancelOrderFragment;

    private Subscription mSubscribe;

    private Subscription mAgainSubscribe;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    public void initView() {

        mTabLayout.setTabMode(TabLayout.MODE_FIXED);

        for (int i = 0; i < label.length; i++) {
            // Each tab is selected as it is added, but no listener exists yet, so nothing loads;
            // the last tab ends up selected.
            mTabLayout.addTab(mTabLayout.newTab().setText(label[i]),true);
        }

        // Queued to run later on the UI thread, once the tabs added above exist in the layout.
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                ViewUtils.setIndicator(mTabLayout,20,20);
            }
        });

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                FragmentManager manager = getChildFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                // Hiding every existing child first means only the child added or shown below is
                // visible after commit.
                hideFragment(transaction);

                switch (position) {
                    case 0: {
                        // A child whose status is "0" is not reused: a fresh AllOrderFragment is
                        // created and added instead of showing the existing one.
                        if (mAllOrderFragment == null || mAllOrderFragment.status.equals("0")) {
                            mAllOrderFragment = null;
                            mAllOrderFragment = AllOrderFragment.getInstance();
                            transaction.add(R.id.fl_layout, mAllOrderFragment);
                        }else {
                            transaction.show(mAllOrderFragment);
                        }
                    }
                    break;
                    case 1: {
                        if (mUnderwayOrderFragment == null){
                            mUnderwayOrderFragment = UnderwayOrderFragment.getInstance();
                            transaction.add(R.id.fl_layout,mUnderwayOrderFragment);
                        }else {
                            transaction.show(mUnderwayOrderFragment);
                        }
                    }
                    break;
                    case 2: {
                        if (mCompleteOrderFragment == null){
                            mCompleteOrderFragment = CompleteOrderFragment.getInstance();
                            transaction.add(R.id.fl_layout,mCompleteOrderFragment);
                        }else {
                            transaction.show(mCompleteOrderFragment);
                        }
                    }
                    break;
                    case 3:{
                        if (mCancelOrderFragment == null){
                            mCancelOrderFragment = CancelOrderFragment.getInstance();
                            transaction.add(R.id.fl_layout,mCancelOrderFragment);
                        }else {
                            transaction.show(mCancelOrderFragment);
                        }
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
        // The listener was attached after the tabs, and the last tab is currently selected, so
        // selecting tab 0 fires onTabSelected and adds the first list.
        mTabLayout.getTabAt(0).select();

        mSubscribe = RxBus.getInstance().toObserverable(PaySuccessBean.class).subscribe(new Action1<PaySuccessBean>() {
            @Override
            public void call(PaySuccessBean paySuccessBean) {
                PaySuccessBean.NoticeBean noticeBean = paySuccessBean.notice;
                // Only notices with this flag value trigger the toast and delayed reload; other
                // notices are ignored.
                if (noticeBean.delFlag == 2009) {
                    toastShow(noticeBean.noticeContent);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Waits two seconds on a separate thread before reloading, passing
                                // this fragment's current hidden state so nothing reloads while it
                                // is not shown.
                                Thread.sleep(2000);
                                refreshData(isHidden());
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                }
            }
        });
        //再次下单：按该单的下单内容打开司机开单
        mAgainSubscribe = RxBus.getInstance().toObserverable(AgainOrderBean.class).subscribe(new Action1<AgainOrderBean>() {
            @Override
            public void call(AgainOrderBean againOrderBean) {
                // The shared bundle is cleared so extras from an earlier launch are not carried
                // into this one.
                mBundle.clear();
                mBundle.putString("orderBean", againOrderBean.orderBean);
                openActivity(PlaceOrderActivity.class, mBundle);
            }
        });
    }

    /**
     * Null checks are needed because children are only created when their tab is first selected.
     */
    private void hideFragment(FragmentTransaction transaction){
        if (mAllOrderFragment != null){
            transaction.hide(mAllOrderFragment);
        }
        if (mUnderwayOrderFragment != null){
            transaction.hide(mUnderwayOrderFragment);
        }
        if (mCompleteOrderFragment != null){
            transaction.hide(mCompleteOrderFragment);
        }
        if (mCancelOrderFragment != null){
            transaction.hide(mCancelOrderFragment);
        }
    }

    @OnClick({R.id.tv_order})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            // Opens the order form empty, unlike the reorder event, which passes the previous
            // order's content.
            case R.id.tv_order: openActivity(PlaceOrderActivity.class); break;
            default:break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible again reloads the visible child list; becoming hidden does nothing.
        refreshData(hidden);
    }

    /**
     * Only a child that exists and is not hidden is refreshed, so at most the current tab reloads;
     * with hidden true nothing happens.
     */
    private void refreshData(boolean hidden){
        if (!hidden) {
            if (mAllOrderFragment != null && !mAllOrderFragment.isHidden()){
                mAllOrderFragment.onRefresh();
            }
            if (mUnderwayOrderFragment != null && !mUnderwayOrderFragment.isHidden()){
                mUnderwayOrderFragment.onRefresh();
            }
            if (mCompleteOrderFragment != null && !mCompleteOrderFragment.isHidden()){
                mCompleteOrderFragment.onRefresh();
            }
            if (mCancelOrderFragment != null && !mCancelOrderFragment.isHidden()) {
                mCancelOrderFragment.onRefresh();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the child references makes the next tab selection after view recreation add new
        // children rather than show old ones.
        if (mAllOrderFragment != null){
            mAllOrderFragment = null;
        }
        if (mUnderwayOrderFragment != null){
            mUnderwayOrderFragment = null;
        }
        if (mCompleteOrderFragment != null){
            mCompleteOrderFragment = null;
        }
        if (mCancelOrderFragment != null) {
            mCancelOrderFragment = null;
        }
        // Unsubscribing stops bus events from reaching a destroyed view and prevents a second
        // subscription piling up when initView runs again.
        if (mSubscribe != null && !mSubscribe.isUnsubscribed()) {
            mSubscribe.unsubscribe();
        }
        if (mAgainSubscribe != null && !mAgainSubscribe.isUnsubscribed()) {
            mAgainSubscribe.unsubscribe();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {

    }
}
