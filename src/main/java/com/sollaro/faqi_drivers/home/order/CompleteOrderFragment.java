/*
 * Shows the driver's finished orders (isFinished=1, sorted by receive_time) as a paged list with
 * pull-to-refresh. initView only sets up the views and the presenter; the first request comes from
 * onResume or onHiddenChanged. Replies reach success, refresh, loadMore or failed, which create or
 * update one AllOrderAdapter. The reply to the cancel-receive request reaches others, which
 * refreshes the list when the request succeeds. A row tap opens a screen chosen from the order's
 * transport type, the driver type and the order's loading and arrival flags. The row buttons
 * re-order, rate, cancel, report a problem or confirm the freight.
 */
package com.sollaro.faqi_drivers.home.order;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.sollaro.faqi_drivers.R;
import com.sollaro.faqi_drivers.bases.BaseModelImpl;
import com.sollaro.faqi_drivers.bases.BasePresenterImpl;
import com.sollaro.faqi_drivers.bases.BaseViewLoadingAndRefresh;
import com.sollaro.faqi_drivers.bases.BasesFragment;
import com.sollaro.faqi_drivers.common.BaseBean;
import com.sollaro.faqi_drivers.common.UrlContent;
import com.sollaro.faqi_drivers.home.get_order.LCL_shipping.LCLShippingActivity;
import com.sollaro.faqi_drivers.home.get_order.depart.OrderDistributionActivity;
import com.sollaro.faqi_drivers.home.get_order.order_get.OrderConfirmationActivity;
import com.sollaro.faqi_drivers.home.get_order.pay.ConfirmFreightActivity;
import com.sollaro.faqi_drivers.home.order.abnormal.AbnormalActivity;
import com.sollaro.faqi_drivers.home.order.evaluate.EvaluateActivity;
import com.sollaro.faqi_drivers.home.order.order_info.OrderInfoActivity;
import com.sollaro.faqi_drivers.tools.JsonUtils;
import com.sollaro.faqi_drivers.tools.RxBus;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class CompleteOrderFragment extends BasesFragment implements BaseViewLoadingAndRefresh<String> {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Null until success() runs and again after onDestroyView; this null state chooses between tag
     * 0 and tag 1 for list requests.
     */
    private AllOrderAdapter mAllOrderAdapter;
    private BasePresenterImpl mPresenter;

    public static CompleteOrderFragment getInstance() {
        return new CompleteOrderFragment();
    }

    private static class Instance {
        static CompleteOrderFragment mCompleteOrderFragment = new CompleteOrderFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_all_order;
    }

    /**
     * 1-based number of the page last requested. Load-more raises it before sending, and failed()
     * lowers it on a failed load-more.
     */
    private int page = 1;

    @Override
    public void initView() {
        mSwipeRefreshLayout.setOnRefreshListener(CompleteOrderFragment.this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // No data is requested here; onResume or onHiddenChanged start the first load through
        // onRefresh, which sends tag 0 while the adapter is null.
        mPresenter = new BasePresenterImpl(mContext, CompleteOrderFragment.this, new BaseModelImpl());
    }

    @Override
    public void success(String bean) {
        OrderListBean orderListBean = JsonUtils.GsonToBean(bean, OrderListBean.class);
        final List<OrderListBean.ListBean> list = orderListBean.resp.list;
        // A new adapter and new listeners are created on each call, so earlier rows are dropped.
        mAllOrderAdapter = new AllOrderAdapter(list);
        mRecyclerView.setAdapter(mAllOrderAdapter);

        mAllOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<OrderListBean.ListBean> data = adapter.getData();
                OrderListBean.ListBean listBean = data.get(position);
                // transport_type 0 goes through the nested checks below, and any other value opens
                // LCLShippingActivity with only the order code.
                if (listBean.transport_type==0){
                //司机类型为1时直接查看订单详情
                if (UrlContent.DRIVER_TYPE.equals("1")) {
                    mBundle.clear();
                    mBundle.putString("code", listBean.code);
                    mBundle.putSerializable("bean", listBean);
                    CompleteOrderFragment.this.openActivity(OrderInfoActivity.class, mBundle);
                }else if (listBean.is_load.equals("0")) {//判断当前是否可以装车，可以跳转到装车页面
                    mBundle.clear();
                    mBundle.putString("code", listBean.code);
                    // type 1 is stored with putSerializable, so it travels as a boxed Integer.
                    // tv_pay below stores the same key with putInt.
                    mBundle.putSerializable("type", 1);
                    CompleteOrderFragment.this.openActivity(OrderConfirmationActivity.class, mBundle);
                } else if (listBean.is_arrive.equals("0")) {//判断当前是否可以配载
                    mBundle.clear();
                    mBundle.putString("code", listBean.code);
                    mBundle.putSerializable("type", 1);
                    CompleteOrderFragment.this.openActivity(OrderDistributionActivity.class, mBundle);
                } else {
                    mBundle.clear();
                    mBundle.putString("code", listBean.code);
                    mBundle.putSerializable("bean", listBean);
                    CompleteOrderFragment.this.openActivity(OrderInfoActivity.class, mBundle);
                }}else{
                    mBundle.clear();
                    mBundle.putString("code", listBean.code);
                    CompleteOrderFragment.this.openActivity(LCLShippingActivity.class, mBundle);
                }
            }
        });

        mAllOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<OrderListBean.ListBean> data = adapter.getData();
                final OrderListBean.ListBean listBean = data.get(position);

                switch (view.getId()) {
                    case R.id.tv_again://再次下单
                        new AlertDialog.Builder(mContext).setTitle("提示")
                                .setMessage("确定再次下单？")
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                })
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Confirming only posts the row's order_list_text on RxBus
                                        // for its subscribers; the list is not changed.
                                        RxBus.getInstance().post(new AgainOrderBean(listBean.order_list_text));
                                    }
                                }).create().show();
                        break;
                    case R.id.tv_evaluate://评价
                        Intent intent = new Intent(mContext, EvaluateActivity.class);
                        intent.putExtra("code", listBean.code);
                        CompleteOrderFragment.this.startActivityForResult(intent, 109);
                        break;
                    case R.id.tv_delete://取消接单
                        new AlertDialog.Builder(mContext).setTitle("提示")
                                .setMessage("确定取消该订单？")
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                })
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The cancel request reuses mParams and replaces the
                                        // paging keys. Its tag 11 is the one others() matches to
                                        // refresh the list.
                                        mParams.clear();
                                        mParams.put("code", listBean.code, new boolean[0]);
                                        mPresenter.getPostData("http://api.example/api/v1/order/cancelReceive", mParams, 11);
                                    }
                                }).create().show();
                        break;
                    case R.id.tv_abnormal://异常
                        mBundle.clear();
                        mBundle.putString("code", listBean.code);
                        // Opens AbnormalActivity for this order and passes the string type "0"
                        // under the key "type".
                        mBundle.putString("type", "0");
                        CompleteOrderFragment.this.openActivity(AbnormalActivity.class, mBundle);
                        break;
                    case R.id.tv_pay://确认运费
                        // mBundle is a static field of BasesFragment, shared by every fragment,
                        // which is why each handler clears it before filling it.
                        BasesFragment.mBundle.clear();
                        BasesFragment.mBundle.putInt("type", 1);
                        BasesFragment.mBundle.putString("code", listBean.code);
                        CompleteOrderFragment.this.openActivity(ConfirmFreightActivity.class, BasesFragment.mBundle);
                        break;
                }
            }
        });

        mAllOrderAdapter.setOnLoadMoreListener(CompleteOrderFragment.this, mRecyclerView);
        // Example: with totalPages 2 and page 1, 2 <= 1 is false, so load-more stays enabled and
        // scrolling to the end calls onLoadMoreRequested.
        if (orderListBean.resp.totalPages <= page) {//当前页码不小于总页码，就结束加载更多
            mAllOrderAdapter.loadMoreEnd();
        }
    }

    @Override
    public void refresh(String bean) {
        // The spinner is stopped first, then the rows are replaced in place so the listeners set
        // in success() stay attached.
        mSwipeRefreshLayout.setRefreshing(false);

        OrderListBean orderListBean = JsonUtils.GsonToBean(bean, OrderListBean.class);
        List<OrderListBean.ListBean> list = orderListBean.resp.list;
        mAllOrderAdapter.setNewData(list);

        if (orderListBean.resp.totalPages <= page) {//当前页码不小于总页码，就结束加载更多
            mAllOrderAdapter.loadMoreEnd();
        }
    }

    @Override
    public void loadMore(String bean) {
        // Appends the next page. With totalPages 3, page 2 keeps paging open and page 3 ends it.
        OrderListBean orderListBean = JsonUtils.GsonToBean(bean, OrderListBean.class);
        List<OrderListBean.ListBean> list = orderListBean.resp.list;
        mAllOrderAdapter.addData(list);

        if (orderListBean.resp.totalPages <= page) {//当前页码不小于总页码，就结束加载更多
            mAllOrderAdapter.loadMoreEnd();
        } else {
            mAllOrderAdapter.loadMoreComplete();
        }
    }

    @Override
    public void failed(String content) {
        // page is rolled back only for a load-more in progress, so a failed page 2 returns page to
        // 1 and the retry asks for page 2 again.
        mSwipeRefreshLayout.setRefreshing(false);
        if (mAllOrderAdapter != null && mAllOrderAdapter.isLoading()) {
            page -= 1;
            mAllOrderAdapter.loadMoreFail();
        }
    }

    @Override
    public void others(String bean, int type) {
        // The server message is shown whatever the result. Only a returnCode of "SUCCESS" triggers
        // a follow-up, and for tag 11 (cancel receive) that follow-up reloads page 1 so the
        // cancelled order disappears.
        BaseBean baseBean = JsonUtils.GsonToBean(bean, BaseBean.class);
        toastShow(baseBean.resp.message);
        if (baseBean.resp.returnCode.equals("SUCCESS")) {
            switch (type) {
                case 11:
                    onRefresh();
                    break;
            }
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        mParams.clear();
        mParams.put("page", page, new boolean[0]);
        mParams.put("isFinished", 1, new boolean[0]);
        // Drivers of type "1" send the raw user code, and all others send it wrapped in double
        // quotes, so a code ABC is sent as "ABC" with the quote marks included.
        if (UrlContent.DRIVER_TYPE.equals("1"))
            mParams.put("driverCode", UrlContent.USER_CODE, new boolean[0]);
        else
            mParams.put("driverCode", "\"" + UrlContent.USER_CODE + "\"", new boolean[0]);
        mParams.put("sortType", "receive_time", new boolean[0]);
        // Tag 0 lets success() build the adapter, and tag 1 lets refresh() reuse it. refresh()
        // calls setNewData on mAllOrderAdapter, so it needs the adapter.
        if (mAllOrderAdapter == null) {
            mPresenter.getData("http://api.example/api/v1/order/orderList", mParams, 0);
        } else {
            mPresenter.getData("http://api.example/api/v1/order/orderList", mParams, 1);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request is built. The driverCode and sort rules below must match
        // onRefresh's, or later pages would come from a different query.
        page += 1;
        mParams.clear();
        mParams.put("page", page, new boolean[0]);
        mParams.put("isFinished", 1, new boolean[0]);
        if (UrlContent.DRIVER_TYPE.equals("1"))
            mParams.put("driverCode", UrlContent.USER_CODE, new boolean[0]);
        else
            mParams.put("driverCode", "\"" + UrlContent.USER_CODE + "\"", new boolean[0]);
        mParams.put("sortType", "receive_time", new boolean[0]);
        mPresenter.getData("http://api.example/api/v1/order/orderList", mParams, 2);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // When the tab becomes visible with no adapter, page 1 is requested with tag 0 so
            // success() builds the list. Otherwise the list is refreshed in place.
            if (mAllOrderAdapter == null) {
                page = 1;
                mParams.clear();
                mParams.put("page", page, new boolean[0]);
                mParams.put("isFinished", 1, new boolean[0]);
                if (UrlContent.DRIVER_TYPE.equals("1"))
                    mParams.put("driverCode", UrlContent.USER_CODE, new boolean[0]);
                else
                    mParams.put("driverCode", "\"" + UrlContent.USER_CODE + "\"", new boolean[0]);
                mParams.put("sortType", "receive_time", new boolean[0]);
                mPresenter.getData("http://api.example/api/v1/order/orderList", mParams, 0);
            } else {
                onRefresh();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();

        // This fragment must be a child fragment because getParentFragment() is dereferenced.
        // Since initView sends no request, this is where the first load starts once both fragments
        // are visible.
        if (!getParentFragment().isHidden() && !isHidden()) {// 还需要判断宿主Fragment的隐藏状态
            onRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the adapter makes the next load use tag 0, so a fresh adapter is attached to
        // the RecyclerView of the recreated view.
        if (mAllOrderAdapter != null) {
            mAllOrderAdapter = null;
        }
    }
}
