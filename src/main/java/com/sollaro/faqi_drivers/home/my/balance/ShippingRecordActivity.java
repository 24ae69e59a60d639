/*
 * Shows a paged list of settlement records from one endpoint, with pull-to-refresh and load-more.
 * The page field is the shared cursor: initView and onRefresh request page 1, and
 * onLoadMoreRequested increments it before asking for the next page. success builds a new adapter,
 * refresh replaces its data and loadMore appends to it; each compares the reply's totalPages with
 * page to decide whether more can load. failed rolls page back after a failed load-more so the
 * same page is asked for again.
 */
package com.sollaro.faqi_drivers.home.my.balance;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.sollaro.faqi_drivers.R;
import com.sollaro.faqi_drivers.bases.BaseModelImpl;
import com.sollaro.faqi_drivers.bases.BasePresenterImpl;
import com.sollaro.faqi_drivers.bases.BaseViewLoadingAndRefresh;
import com.sollaro.faqi_drivers.bases.BasesActivity;
import com.sollaro.faqi_drivers.tools.JsonUtils;

import java.util.List;

/**
 * 描述：交易记录
 */

public class ShippingRecordActivity extends BasesActivity implements BaseViewLoadingAndRefresh<String> {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private BasePresenterImpl mPresenter;
    private ShippingRecordAdapter mShippingRecordAdapter;

    /**
     * One-based number of the last page requested.
     */
    private int page = 1;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_shipping_record;
    }

    @Override
    protected void initView() {
        appBar("交易记录");

        // The activity serves as both refresh listener and, once the adapter exists, load-more
        // listener.
        mSwipeRefreshLayout.setOnRefreshListener(this);

        setRecycleViewLayoutManager(mRecyclerView);

        showDialog();
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        mParams.clear();
        mParams.put("page", page);
        mPresenter.getData("http://api.freight.example/api/v1/order/settlementRecordList", mParams, 0);
    }

    @Override
    public void success(String content) {
        hideDialog();
        ShippingRecordBean shippingRecordBean = JsonUtils.GsonToBean(content, ShippingRecordBean.class);
        List<ShippingRecordBean.ListBean> list = shippingRecordBean.resp.list;

        // Each call replaces the adapter and registers the load-more listener on the new one.
        mShippingRecordAdapter = new ShippingRecordAdapter(list);
        mRecyclerView.setAdapter(mShippingRecordAdapter);
        mShippingRecordAdapter.setOnLoadMoreListener(this, mRecyclerView);

        // With totalPages 3 and page 1, loading stays open; with totalPages 0 (no records) or page
        // 3, loadMoreEnd stops it.
        if (shippingRecordBean.resp.totalPages <= page) {
            mShippingRecordAdapter.loadMoreEnd();
        }
    }

    @Override
    public void refresh(String content) {
        mSwipeRefreshLayout.setRefreshing(false);
        // A refresh reply that arrives before any adapter exists is handled as a first load.
        if (mShippingRecordAdapter == null) {
            success(content);
            return;
        }
        ShippingRecordBean shippingRecordBean = JsonUtils.GsonToBean(content, ShippingRecordBean.class);
        List<ShippingRecordBean.ListBean> list = shippingRecordBean.resp.list;
        mShippingRecordAdapter.setNewData(list);

        // After a refresh on the last page, load-more is disabled instead of marked ended as
        // success does.
        if (shippingRecordBean.resp.totalPages <= page) {
            mShippingRecordAdapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void loadMore(String content) {
        ShippingRecordBean shippingRecordBean = JsonUtils.GsonToBean(content, ShippingRecordBean.class);
        List<ShippingRecordBean.ListBean> list = shippingRecordBean.resp.list;
        // Needs the adapter; load-more is only wired to an adapter built in success, so one exists
        // here.
        mShippingRecordAdapter.addData(list);

        // With page 2 of 2 the list is ended; with page 2 of 5 it is marked complete so the next
        // scroll asks for page 3.
        if (shippingRecordBean.resp.totalPages <= page) {
            mShippingRecordAdapter.loadMoreEnd();
        } else {
            mShippingRecordAdapter.loadMoreComplete();
        }
    }

    @Override
    public void failed(String error) {
        hideDialog();
        // A failure during pull-to-refresh only stops the spinner; otherwise, if an adapter
        // exists, it is treated as a failed load-more. A failed first load leaves page at 1 and no
        // adapter.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        } else if (mShippingRecordAdapter != null) {
            // Undoes the increment from onLoadMoreRequested, e.g. a failed page 3 sets page back
            // to 2 so the retry asks for 3 again.
            page--;
            mShippingRecordAdapter.loadMoreFail();
        }
    }

    @Override
    public void others(String data, int type) {

    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        // Cleared so only the page key is sent.
        mParams.clear();
        mParams.put("page", page);
        mPresenter.getData("http://api.freight.example/api/v1/order/settlementRecordList", mParams, 2);
    }

    @Override
    public void onRefresh() {
        // Resets the cursor so later load-more calls continue from page 2.
        page = 1;
        mParams.clear();
        mParams.put("page", page);
        mPresenter.getData("http://api.freight.example/api/v1/order/settlementRecordList", mParams, 1);
    }
}
