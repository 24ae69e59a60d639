/*
 * Lists settlement records page by page. initView loads page 1, a pull-down reloads page 1, and
 * scrolling to the end asks for the next page; all three send the same GET, which differs only in
 * its last argument (0, 1 or 2). The page field is the shared cursor. It is raised before a
 * load-more request, reset before a refresh, and moved back when a load-more fails.
 * resp.totalPages in each reply decides whether the adapter may ask for more.
 */
package com.sollaro.ctms_drivers.home.my.balance;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.sollaro.ctms_drivers.R;
import com.sollaro.ctms_drivers.bases.BaseModelImpl;
import com.sollaro.ctms_drivers.bases.BasePresenterImpl;
import com.sollaro.ctms_drivers.bases.BaseViewLoadingAndRefresh;
import com.sollaro.ctms_drivers.bases.BasesActivity;
import com.sollaro.ctms_drivers.tools.JsonUtils;

import java.util.List;

/**
 * 发货记录
 */
public class ShippingRecordActivity extends BasesActivity implements BaseViewLoadingAndRefresh<String> {
    private BasePresenterImpl mPresenter;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private ShippingRecordAdapter mShippingRecordAdapter;
    /**
     * The one-based page last requested, compared with resp.totalPages after each reply.
     */
    private int page = 1;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_shipping_record;
    }

    @Override
    protected void initView() {
        appBar("交易记录");
        mSwipeRefreshLayout.setOnRefreshListener(this);
        setRecycleViewLayoutManager(mRecyclerView);

        showDialog();

        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        mParams.clear();
        mParams.put("page", page);
        mPresenter.getData("http://ctms.example/api/v1/order/settlementRecordList", mParams, 0);
    }

    @Override
    public void success(String bean) {
        hideDialog();
        ShippingRecordBean shippingRecordBean = JsonUtils.GsonToBean(bean, ShippingRecordBean.class);

        List<ShippingRecordBean.ListBean> list = shippingRecordBean.resp.list;
        // success builds a new adapter instead of updating the old one, then registers this
        // activity as its load-more listener.
        mShippingRecordAdapter = new ShippingRecordAdapter(list);
        mRecyclerView.setAdapter(mShippingRecordAdapter);
        mShippingRecordAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // With totalPages 1 and page 1, load-more is ended at once, so onLoadMoreRequested is not
        // triggered.
        if (shippingRecordBean.resp.totalPages <= page) {
            mShippingRecordAdapter.loadMoreEnd();
        }
    }

    @Override
    public void refresh(String bean) {
        mSwipeRefreshLayout.setRefreshing(false);
        // If the first load failed there is no adapter yet, so a successful pull-down is handled
        // like the first load.
        if (mShippingRecordAdapter == null) {
            success(bean);
            return;
        }
        ShippingRecordBean shippingRecordBean = JsonUtils.GsonToBean(bean, ShippingRecordBean.class);

        List<ShippingRecordBean.ListBean> list = shippingRecordBean.resp.list;
        mShippingRecordAdapter.setNewData(list);
        if (shippingRecordBean.resp.totalPages <= page) {
            mShippingRecordAdapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void loadMore(String bean) {
        ShippingRecordBean shippingRecordBean = JsonUtils.GsonToBean(bean, ShippingRecordBean.class);
        List<ShippingRecordBean.ListBean> list = shippingRecordBean.resp.list;
        mShippingRecordAdapter.addData(list);
        // page was already raised by onLoadMoreRequested. On page 3 of 3 this ends loading; on
        // page 2 of 3 it completes, and the next scroll asks for page 3.
        if (shippingRecordBean.resp.totalPages <= page) {
            mShippingRecordAdapter.loadMoreEnd();
        } else {
            mShippingRecordAdapter.loadMoreComplete();
        }
    }

    @Override
    public void failed(String content) {
        hideDialog();
        // A failed pull-down only stops the spinner. A failed page 2 or later moves page back one,
        // e.g. from 3 to 2, so the retry offered by loadMoreFail asks for page 3 again. A failed
        // first load changes nothing but the dialog.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        } else if (mShippingRecordAdapter != null && page > 1) {
            page--;
            mShippingRecordAdapter.loadMoreFail();
        }
    }

    @Override
    public void others(String bean, int type) {

    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        mParams.clear();
        mParams.put("page", page);
        mPresenter.getData("http://ctms.example/api/v1/order/settlementRecordList", mParams, 2);
    }

    @Override
    public void onRefresh() {
        // Reset before sending, so that refresh compares totalPages with 1.
        page = 1;
        mParams.clear();
        mParams.put("page", page);
        mPresenter.getData("http://ctms.example/api/v1/order/settlementRecordList", mParams, 1);
    }
}
