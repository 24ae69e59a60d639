/*
 * Shows a paged list of records fetched from the server, with pull-to-refresh and load-more
 * paging. initView asks for page 1, and each callback parses the JSON reply into
 * TransactionRecordsBean and hands its list to TransactionRecordsAdapter. The page field is shared
 * by all request paths: onRefresh resets it to 1, onLoadMoreRequested increments it before asking,
 * and failed moves it back after a failed load-more. Each reply's totalPages is compared with page
 * to decide whether paging ends.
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
 * 提现记录
 */
public class TransactionRecordsActivity extends BasesActivity implements BaseViewLoadingAndRefresh<String> {

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private BasePresenterImpl mPresenter;
    private TransactionRecordsAdapter mTransactionRecordsAdapter;
    /**
     * Page number sent with each request; the end-of-list checks compare totalPages against it, so
     * it must match the last page asked for.
     */
    private int page = 1;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_transaction_records;
    }

    @Override
    protected void initView() {
        appBar("提现记录");
        setRecycleViewLayoutManager(mRecyclerView);

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // mParams is reused by every request, so it is cleared first to send only the page; the
        // last argument is 0 here, 1 in onRefresh and 2 in onLoadMoreRequested.
        mParams.clear();
        mParams.put("page", page);
        mPresenter.getData("https://ctms.example/api/v1/transfer/transferApplyList", mParams, 0);

    }

    @Override
    public void success(String bean) {

        if (isFinishing()) {
            return;
        }
        TransactionRecordsBean transactionRecordsBean = JsonUtils.GsonToBean(bean, TransactionRecordsBean.class);
        List<TransactionRecordsBean.ListBean> list = transactionRecordsBean.resp.list;
        mTransactionRecordsAdapter = new TransactionRecordsAdapter(list);
        mRecyclerView.setAdapter(mTransactionRecordsAdapter);


        mTransactionRecordsAdapter.setOnLoadMoreListener(this,mRecyclerView);
        if (transactionRecordsBean.resp.totalPages <= page) {
            mTransactionRecordsAdapter.loadMoreEnd();
        }

    }

    @Override
    public void refresh(String bean) {

        if (isFinishing()) {
            return;
        }
        TransactionRecordsBean transactionRecordsBean = JsonUtils.GsonToBean(bean, TransactionRecordsBean.class);
        List<TransactionRecordsBean.ListBean> list = transactionRecordsBean.resp.list;
        // A refresh can come back before any adapter exists, so one is built and wired here;
        // otherwise the page-1 list replaces the adapter's data.
        if (mTransactionRecordsAdapter == null) {
            mTransactionRecordsAdapter = new TransactionRecordsAdapter(list);
            mRecyclerView.setAdapter(mTransactionRecordsAdapter);
            mTransactionRecordsAdapter.setOnLoadMoreListener(this, mRecyclerView);
        } else {
            mTransactionRecordsAdapter.setNewData(list);
        }
        mSwipeRefreshLayout.setRefreshing(false);
        if (transactionRecordsBean.resp.totalPages <= page) {
            mTransactionRecordsAdapter.loadMoreEnd();
        }
    }

    @Override
    public void loadMore(String bean) {
        TransactionRecordsBean transactionRecordsBean = JsonUtils.GsonToBean(bean, TransactionRecordsBean.class);
        List<TransactionRecordsBean.ListBean> list = transactionRecordsBean.resp.list;
        mTransactionRecordsAdapter.addData(list);
        // With totalPages 3, page 3 closes paging, while page 2 only marks this load done so the
        // next scroll asks for page 3.
        if (transactionRecordsBean.resp.totalPages <= page) {
            mTransactionRecordsAdapter.loadMoreEnd();
        } else {
            mTransactionRecordsAdapter.loadMoreComplete();
        }
    }

    @Override
    public void failed(String content) {
        if (isFinishing()) {
            return;
        }
        // A spinning refresh view means the failed call was a refresh, so only the spinner stops;
        // otherwise, once an adapter exists, the failure is taken as a load-more and page steps
        // back, so a failed page 2 returns page to 1 and the retry asks for 2 again.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        } else if (mTransactionRecordsAdapter != null) {
            page--;
            mTransactionRecordsAdapter.loadMoreFail();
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
        mPresenter.getData("https://ctms.example/api/v1/transfer/transferApplyList", mParams, 2);
    }

    @Override
    public void onRefresh() {
        page = 1;
        mParams.clear();
        mParams.put("page", page);
        mPresenter.getData("https://ctms.example/api/v1/transfer/transferApplyList", mParams, 1);
    }
}
