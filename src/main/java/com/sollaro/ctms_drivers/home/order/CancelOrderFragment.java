/*
 * Shows the driver's cancelled orders (isCancel 1) as a paged, pull-to-refresh list and sends taps
 * on rows and row buttons to the matching screen or dialog. initView sets up the list, creates the
 * presenter and asks for page 1 with request type 0. success() builds the AllOrderAdapter and its
 * listeners from a response; onRefresh and onLoadMoreRequested then reuse that adapter with types
 * 1 and 2. The page counter and the inherited mParams map are shared by every request, so each
 * request clears and refills mParams before sending. onResume and onHiddenChanged reload the list
 * whenever it becomes visible again.
 */
package com.sollaro.ctms_drivers.home.order;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.sollaro.ctms_drivers.R;
import com.sollaro.ctms_drivers.bases.BaseModelImpl;
import com.sollaro.ctms_drivers.bases.BasePresenterImpl;
import com.sollaro.ctms_drivers.bases.BaseViewLoadingAndRefresh;
import com.sollaro.ctms_drivers.bases.BasesFragment;
import com.sollaro.ctms_drivers.common.UrlContent;
import com.sollaro.ctms_drivers.home.order.evaluate.EvaluateActivity;
import com.sollaro.ctms_drivers.home.order.order_info.OrderInfoActivity;
import com.sollaro.ctms_drivers.tools.JsonUtils;
import com.sollaro.ctms_drivers.tools.RxBus;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class CancelOrderFragment extends BasesFragment implements BaseViewLoadingAndRefresh<String> {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private AllOrderAdapter mAllOrderAdapter;
    private BasePresenterImpl mPresenter;
    /**
     * Number of the last page asked for, starting at 1. onRefresh resets it to 1,
     * onLoadMoreRequested raises it before sending, and failed() lowers it again when a load-more
     * fails.
     */
    private int page = 1;

    private static class Instance {
        static CancelOrderFragment mCancelOrderFragment = new CancelOrderFragment();
    }

    /**
     * Every call creates a new fragment, so each caller gets its own page counter and adapter.
     */
    public static CancelOrderFragment getInstance() {
        return new CancelOrderFragment();
    }

    @Override
    public int getLayoutId() {
        // Reuses the all-orders layout, which must contain the recycler_view and swipe_refresh
        // views bound above.
        return R.layout.fragment_all_order;
    }

    @Override
    public void initView() {
        //设置监听器
        mSwipeRefreshLayout.setOnRefreshListener(this);
        //设置 RecyclerView 布局方式为竖向
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        // The presenter receives this fragment as its view. It must exist before onRefresh or
        // onLoadMoreRequested run, because both call it.
        mPresenter = new BasePresenterImpl(mContext, this, new BaseModelImpl());
        // mParams is inherited and also used by the cancel request, so it is emptied first to drop
        // leftover keys such as code.
        mParams.clear();
        mParams.put("page", page);
        mParams.put("isCancel", 1);
        // driverCode is sent with a space and a quote character around the user code: code D01
        // goes as space, quote, D01, space, quote.
        mParams.put("driverCode", " \"" + UrlContent.USER_CODE + " \"");
        // Type 0 is the code this fragment uses for a first load, made while no adapter exists.
        mPresenter.getData("http://logistics.example/api/v1/order/orderList", mParams, 0);
    }

    @Override
    public void success(String bean) {
        // Parses the JSON text into OrderListBean; resp.list holds the rows of this page and
        // resp.totalPages the page count.
        final OrderListBean orderListBean = JsonUtils.GsonToBean(bean, OrderListBean.class);
        List<OrderListBean.ListBean> list = orderListBean.resp.list;

        // Each first-load response replaces any earlier adapter, so the listeners and the
        // load-more hookup below are attached again.
        mAllOrderAdapter = new AllOrderAdapter(list);
        mRecyclerView.setAdapter(mAllOrderAdapter);

        //item点击事件
        mAllOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's current data rather than the first-page list, so
                // positions still match after refreshes or appended pages.
                List<OrderListBean.ListBean> data = adapter.getData();
                OrderListBean.ListBean listBean = data.get(position);
                // mBundle is inherited and reused for every tap; clearing it drops keys left by
                // the previous tap.
                mBundle.clear();
                mBundle.putString("code", listBean.code);
                mBundle.putSerializable("bean", listBean);
                openActivity(OrderInfoActivity.class, mBundle);
            }
        });
        //item里面的点击事件
        mAllOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final List<OrderListBean.ListBean> data = adapter.getData();
                final OrderListBean.ListBean listBean = data.get(position);
                switch (view.getId()) {
                    case R.id.tv_evaluate://评价
                        Intent intent = new Intent(mContext, EvaluateActivity.class);
                        intent.putExtra("code", listBean.code);
                        // The evaluation screen is started for a result under request code 109.
                        startActivityForResult(intent, 109);
                        break;
                    case R.id.tv_again://再次下单
                        new AlertDialog.Builder(mContext)
                                .setTitle("提示")
                                .setMessage("确定再次下单？")
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                    }
                                })
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {

                                        // Posts the row's order_list_text on the RxBus. Whatever
                                        // subscribes to AgainOrderBean places the new order; this
                                        // fragment only posts the event.
                                        AgainOrderBean bus = new AgainOrderBean(listBean.order_list_text);
                                        RxBus.getInstance().post(bus);
                                    }
                                }).create().show();
                        break;
                    case R.id.tv_delete://取消订单
                        new AlertDialog.Builder(mContext)
                                .setTitle("提示")
                                .setMessage("确定取消该订单？")
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                    }
                                })
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // Replaces the list query in the shared mParams with just
                                        // the order code. The next onRefresh rebuilds the list
                                        // keys.
                                        mParams.clear();
                                        mParams.put("code", listBean.code);
                                        // Posted with type 11, which keeps it apart from the list
                                        // request types 0 to 2.
                                        mPresenter.getPostData("http://logistics.example/api/v1/order/cancelOrder", mParams, 11);
                                    }
                                }).create().show();
                        break;
                    default:
                        break;
                }
            }
        });
        // Makes this fragment the adapter's load-more listener, so scrolling to the end of the
        // list calls onLoadMoreRequested.
        mAllOrderAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Once page has reached the server's totalPages, the footer is set to its end state. With
        // totalPages 1 and page 1 no second page is requested, and totalPages 0 for an empty
        // result ends it as well.
        if (orderListBean.resp.totalPages <= page) {
            mAllOrderAdapter.loadMoreEnd();
        }
    }

    @Override
    public void refresh(String bean) {
        // Stops the pull-to-refresh spinner before the new rows are shown.
        mSwipeRefreshLayout.setRefreshing(false);
        final OrderListBean orderListBean = JsonUtils.GsonToBean(bean, OrderListBean.class);
        List<OrderListBean.ListBean> list = orderListBean.resp.list;

        // Replaces all rows with page 1. This needs the adapter that success() built.
        mAllOrderAdapter.setNewData(list);
        if (orderListBean.resp.totalPages <= page) {
            mAllOrderAdapter.loadMoreEnd();
        }
    }

    @Override
    public void loadMore(String bean) {
        final OrderListBean orderListBean = JsonUtils.GsonToBean(bean, OrderListBean.class);
        List<OrderListBean.ListBean> list = orderListBean.resp.list;

        // Appends the new page below the rows already shown.
        mAllOrderAdapter.addData(list);
        // Example with totalPages 3: after page 2, loadMoreComplete lets the footer ask for page
        // 3; after page 3, loadMoreEnd stops further requests.
        if (orderListBean.resp.totalPages <= page) {
            mAllOrderAdapter.loadMoreEnd();
        } else {
            mAllOrderAdapter.loadMoreComplete();
        }
    }

    @Override
    public void failed(String content) {
        // Clears the spinner for any failed request, whether or not it was a refresh.
        mSwipeRefreshLayout.setRefreshing(false);
        if (mAllOrderAdapter != null && mAllOrderAdapter.isLoading()) {
            // Undoes the increment from onLoadMoreRequested, so the retry asks for the same page.
            // A failed page 3 drops page to 2, and the next request raises it back to 3.
            page--;
            mAllOrderAdapter.loadMoreFail();
        }
    }

    @Override
    public void others(String bean, int type) {

    }

    @Override
    public void onRefresh() {
        // Restarts paging, so later load-more requests count up from page 1.
        page = 1;

        mParams.clear();
        mParams.put("page", page);
        mParams.put("isCancel", 1);
        mParams.put("driverCode", " \"" + UrlContent.USER_CODE + " \"");
        // Without an adapter the response has to go through the first-load path that creates one,
        // hence type 0. Otherwise type 1 replaces the existing rows.
        if (mAllOrderAdapter == null) {
            mPresenter.getData("http://logistics.example/api/v1/order/orderList", mParams, 0);
        } else {
            mPresenter.getData("http://logistics.example/api/v1/order/orderList", mParams, 1);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request so that the new number is the one sent.
        page++;
        mParams.clear();
        mParams.put("page", page);
        mParams.put("isCancel", 1);
        mParams.put("driverCode", " \"" + UrlContent.USER_CODE + " \"");
        mPresenter.getData("http://logistics.example/api/v1/order/orderList", mParams, 2);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reacts only when the fragment becomes visible, not when it is hidden.
        if (!hidden) {
            // There is no adapter yet, or onDestroyView dropped it, so page 1 is requested as a
            // first load with type 0.
            if (mAllOrderAdapter == null) {
                page = 1;
                mParams.clear();
                mParams.put("page", page);
                mParams.put("isCancel", 1);
                mParams.put("driverCode", " \"" + UrlContent.USER_CODE + " \"");
                mPresenter.getData("http://logistics.example/api/v1/order/orderList", mParams, 0);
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
        // Refreshes only when both the parent fragment and this one are visible, so a hidden list
        // does not reload on resume.
        if (!getParentFragment().isHidden()) {
            if (!this.isHidden()) {
                onRefresh();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With the adapter dropped, the next load after a new view takes the type 0 path, and
        // success() attaches a fresh adapter to the new RecyclerView.
        if (mAllOrderAdapter != null) {
            mAllOrderAdapter = null;
        }
    }
}
