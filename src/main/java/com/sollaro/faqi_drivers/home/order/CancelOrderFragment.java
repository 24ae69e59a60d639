/*
 * Shows the driver's cancelled orders (isCancel=1) as a paged list with pull-to-refresh. initView
 * sets up the swipe layout, a vertical RecyclerView and the presenter, then requests page 1.
 * Replies come back through success, refresh, loadMore or failed, which create or update a single
 * AllOrderAdapter. The page counter and the inherited mParams are shared by every request, so each
 * request rebuilds mParams from scratch. Tapping a row opens the order detail screen, and the row
 * buttons re-order, rate or cancel an order through confirm dialogs, RxBus and the presenter.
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
import com.sollaro.faqi_drivers.common.UrlContent;
import com.sollaro.faqi_drivers.home.order.evaluate.EvaluateActivity;
import com.sollaro.faqi_drivers.home.order.order_info.OrderInfoActivity;
import com.sollaro.faqi_drivers.tools.JsonUtils;
import com.sollaro.faqi_drivers.tools.RxBus;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class CancelOrderFragment extends BasesFragment implements BaseViewLoadingAndRefresh<String> {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Null until success() builds it and null again after onDestroyView; onRefresh and
     * onHiddenChanged check for null to choose between tag 0 (first load) and tag 1 (refresh).
     */
    private AllOrderAdapter mAllOrderAdapter;
    private BasePresenterImpl mPresenter;

    public static CancelOrderFragment getInstance() {
        return new CancelOrderFragment();
    }

    private static class Instance {
        static CancelOrderFragment mCancelOrderFragment = new CancelOrderFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_all_order;
    }

    /**
     * 1-based number of the page last requested. onLoadMoreRequested raises it before sending, and
     * failed() lowers it again when a load-more fails.
     */
    private int page = 1;

    @Override
    public void initView() {
        mSwipeRefreshLayout.setOnRefreshListener(CancelOrderFragment.this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // The presenter reports back to this fragment, so it must exist before onRefresh,
        // onLoadMoreRequested or onHiddenChanged run, because they all call it.
        mPresenter = new BasePresenterImpl(mContext, CancelOrderFragment.this, new BaseModelImpl());

        // mParams is inherited and reused, so it is cleared first. Otherwise keys from an earlier
        // request, such as the cancel request's code, would be sent along.
        mParams.clear();
        mParams.put("page", page, new boolean[0]);
        mParams.put("isCancel", 1, new boolean[0]);
        mParams.put("driverCode", " \"" + UrlContent.USER_CODE + " \"", new boolean[0]);
        mPresenter.getData("http://api.example/api/v1/order/orderList", mParams, 0);
    }

    @Override
    public void success(String bean) {
        // Each call builds a new adapter and drops the old rows, so the click and load-more
        // listeners must be registered again below on every call.
        OrderListBean orderListBean = JsonUtils.GsonToBean(bean, OrderListBean.class);
        final List<OrderListBean.ListBean> list = orderListBean.resp.list;
        mAllOrderAdapter = new AllOrderAdapter(list);
        mRecyclerView.setAdapter(mAllOrderAdapter);

        mAllOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<OrderListBean.ListBean> data = adapter.getData();
                OrderListBean.ListBean listBean = data.get(position);

                // mBundle is shared, so it is cleared before the order code and the full row
                // object are added for the detail screen.
                mBundle.clear();
                mBundle.putString("code", listBean.code);
                mBundle.putSerializable("bean", listBean);
                CancelOrderFragment.this.openActivity(OrderInfoActivity.class, mBundle);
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
                                        // Confirming posts the row's order_list_text on RxBus.
                                        // This fragment does nothing more; any re-ordering is up
                                        // to the subscribers.
                                        RxBus.getInstance().post(new AgainOrderBean(listBean.order_list_text));
                                    }
                                }).create().show();
                        break;
                    case R.id.tv_evaluate://评价
                        Intent intent = new Intent(mContext, EvaluateActivity.class);
                        intent.putExtra("code", listBean.code);
                        CancelOrderFragment.this.startActivityForResult(intent, 109);
                        break;
                    case R.id.tv_delete://取消订单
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
                                        // The cancel request overwrites the paging parameters in
                                        // mParams. This is harmless because every list request
                                        // rebuilds them.
                                        mParams.clear();
                                        mParams.put("code", listBean.code, new boolean[0]);
                                        mPresenter.getPostData("http://api.example/api/v1/order/cancelOrder", mParams, 11);
                                    }
                                }).create().show();
                        break;
                }
            }
        });

        mAllOrderAdapter.setOnLoadMoreListener(CancelOrderFragment.this, mRecyclerView);

        // Example: with totalPages 1 and page 1, 1 <= 1, so load-more is ended at once. An empty
        // result with totalPages 0 also ends it.
        if (orderListBean.resp.totalPages <= page) {//当前页码不小于总页码，就结束加载更多
            mAllOrderAdapter.loadMoreEnd();
        }
    }

    @Override
    public void refresh(String bean) {
        // The spinner is stopped first, then the rows are replaced in place so the listeners stay
        // attached. This needs a non-null adapter, which onRefresh ensures by sending tag 1 only
        // when one exists.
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
        // Appends the next page. Example: with totalPages 3, a reply for page 2 calls
        // loadMoreComplete so paging continues, and a reply for page 3 calls loadMoreEnd.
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
        // The spinner is stopped on any failure. page is rolled back only when a load-more is in
        // progress, so the next attempt asks for the same page: a failed page 2 sets page back to
        // 1, and the retry requests 2 again.
        mSwipeRefreshLayout.setRefreshing(false);
        if (mAllOrderAdapter != null && mAllOrderAdapter.isLoading()) {
            page -= 1;
            mAllOrderAdapter.loadMoreFail();
        }
    }

    @Override
    public void others(String bean, int type) {

    }

    @Override
    public void onRefresh() {
        // Resets paging to the first page, so a refresh after scrolling to page 3 reloads only
        // page 1.
        page = 1;
        mParams.clear();
        mParams.put("page", page, new boolean[0]);
        mParams.put("isCancel", 1, new boolean[0]);
        mParams.put("driverCode", " \"" + UrlContent.USER_CODE + " \"", new boolean[0]);
        if (mAllOrderAdapter == null) {
            mPresenter.getData("http://api.example/api/v1/order/orderList", mParams, 0);
        } else {
            mPresenter.getData("http://api.example/api/v1/order/orderList", mParams, 1);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request, so the request asks for the next page. failed() undoes this
        // if the request fails.
        page += 1;
        mParams.clear();
        mParams.put("page", page, new boolean[0]);
        mParams.put("isCancel", 1, new boolean[0]);
        mParams.put("driverCode", " \"" + UrlContent.USER_CODE + " \"", new boolean[0]);
        mPresenter.getData("http://api.example/api/v1/order/orderList", mParams, 2);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the tab becomes visible and no adapter exists yet, page 1 is requested with tag 0
        // so success() builds the list. Otherwise the list is refreshed in place.
        if (!hidden) {
            if (mAllOrderAdapter == null) {
                page = 1;
                mParams.clear();
                mParams.put("page", page, new boolean[0]);
                mParams.put("isCancel", 1, new boolean[0]);
                mParams.put("driverCode", " \"" + UrlContent.USER_CODE + " \"", new boolean[0]);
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

        // getParentFragment() is dereferenced, so this fragment must be hosted as a child
        // fragment. It refreshes only when both it and its parent are visible.
        if (!getParentFragment().isHidden() && !isHidden()) {// 还需要判断宿主Fragment的隐藏状态
            onRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the adapter makes the next load use tag 0, so success() builds a new adapter
        // bound to the RecyclerView of the recreated view.
        if (mAllOrderAdapter != null) {
            mAllOrderAdapter = null;
        }
    }
}
