/*
 * Shows a paged list of withdrawal records in a RecyclerView, with pull-to-refresh and loading of
 * further pages on scroll. initView requests the first page, onRefresh resets to page 1, and
 * onLoadMoreRequested advances the page counter. All three send the same "page" parameter to one
 * endpoint and differ only in the trailing request type (0, 1 or 2). The response handlers parse
 * the JSON into TransactionRecordsBean and then build the adapter, replace its data or append to
 * it, comparing totalPages with page to decide whether more pages remain. The shared page field is
 * rolled back in failed so that a failed page can be requested again.
 */
package com.sollaro.faqi_drivers.home.my.balance;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.sollaro.faqi_drivers.R;
import com.sollaro.faqi_drivers.bases.BaseModelImpl;
import com.sollaro.faqi_drivers.bases.BasePresenterImpl;
import com.sollaro.faqi_drivers.bases.BaseViewLoadingAndRefresh;
import com.sollaro.faqi_drivers.bases.BasesActivity;
import com.sollaro.faqi_drivers.tools.JsonUtils;

import java.util.List;

/**
 * 描述：提现记录
 */

public class TransactionRecordsActivity extends BasesActivity implements BaseViewLoadingAndRefresh<String> {


    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private BasePresenterImpl mPresenter;
    private TransactionRecordsAdapter mTransactionRecordsAdapter;

    /**
     * Current 1-based page number; it is incremented before each load-more request and reset to 1
     * on refresh.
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
        // mParams is shared with the base activity, so it is cleared before the page is added to
        // drop any leftover keys.
        mParams.clear();
        mParams.put("page", page);
        mPresenter.getData("https://api.freight.example/api/v1/transfer/transferApplyList", mParams, 0);
    }

    @Override
    public void success(String content) {
        if (!isFinishing()) {
            TransactionRecordsBean transactionRecordsBean = JsonUtils.GsonToBean(content, TransactionRecordsBean.class);
            List<TransactionRecordsBean.ListBean> list = transactionRecordsBean.resp.list;

            // A new adapter is created on each call, and the load-more listener is attached only
            // after the adapter is set on the RecyclerView it receives.
            mTransactionRecordsAdapter = new TransactionRecordsAdapter(list);
            mRecyclerView.setAdapter(mTransactionRecordsAdapter);
            mTransactionRecordsAdapter.setOnLoadMoreListener(this, mRecyclerView);
            // With one page in total and page 1, 1 <= 1 holds and the list is marked as having no
            // further pages.
            if (transactionRecordsBean.resp.totalPages <= page) {
                mTransactionRecordsAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void refresh(String content) {
        if (!isFinishing()) {
            // If no adapter was built yet, for example because the first load failed, a refresh
            // result is handled like an initial load.
            if (mTransactionRecordsAdapter == null) {
                success(content);
                mSwipeRefreshLayout.setRefreshing(false);
                return;
            }
            TransactionRecordsBean transactionRecordsBean = JsonUtils.GsonToBean(content, TransactionRecordsBean.class);
            List<TransactionRecordsBean.ListBean> list = transactionRecordsBean.resp.list;
            mTransactionRecordsAdapter.setNewData(list);
            mSwipeRefreshLayout.setRefreshing(false);
            if (transactionRecordsBean.resp.totalPages <= page) {
                mTransactionRecordsAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void loadMore(String content) {
        TransactionRecordsBean transactionRecordsBean = JsonUtils.GsonToBean(content, TransactionRecordsBean.class);
        List<TransactionRecordsBean.ListBean> list = transactionRecordsBean.resp.list;
        mTransactionRecordsAdapter.addData(list);

        // For example with totalPages 3: after page 2 loads, the adapter is told loading finished
        // and more remains; after page 3 it is marked ended.
        if (transactionRecordsBean.resp.totalPages <= page) {
            mTransactionRecordsAdapter.loadMoreEnd();
        } else {
            mTransactionRecordsAdapter.loadMoreComplete();
        }
    }

    @Override
    public void failed(String error) {
        if (!isFinishing()) {
            // A refresh failure only stops the spinner, since onRefresh already reset page to 1.
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            } else if (page > 1) {
                // Undo the increment from onLoadMoreRequested: a failure on page 3 returns page to
                // 2, so the next load-more request asks for page 3 again.
                page--;
                if (mTransactionRecordsAdapter != null) {
                    mTransactionRecordsAdapter.loadMoreFail();
                }
            }
            if (!TextUtils.isEmpty(error)) {
                toastShow(error);
            }
        }
    }

    @Override
    public void others(String data, int type) {

    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        mParams.clear();
        mParams.put("page", page);
        mPresenter.getData("https://api.freight.example/api/v1/transfer/transferApplyList", mParams, 2);
    }

    @Override
    public void onRefresh() {
        page = 1;
        mParams.clear();
        mParams.put("page", page);
        mPresenter.getData("https://api.freight.example/api/v1/transfer/transferApplyList", mParams, 1);
    }
}
