/*
 * Shows the current driver's comments as a paged list with pull-to-refresh and load-more. Each
 * request posts the driver code from UrlContent.USER_CODE, commentType 0 and a page number through
 * one presenter, tagged 0 for the first load, 1 for refresh and 2 for load-more. The success,
 * refresh and loadMore callbacks parse the reply into EvaluateListBean and build, replace or
 * extend the adapter's rows. A loading dialog covers only the first request and is closed in
 * success or failed. The shared page field is rolled back when a load-more fails.
 */
package com.sollaro.faqi_drivers.home.my.evaluate_list;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.sollaro.faqi_drivers.R;
import com.sollaro.faqi_drivers.bases.BaseModelImpl;
import com.sollaro.faqi_drivers.bases.BasePresenterImpl;
import com.sollaro.faqi_drivers.bases.BaseViewLoadingAndRefresh;
import com.sollaro.faqi_drivers.bases.BasesActivity;
import com.sollaro.faqi_drivers.common.UrlContent;
import com.sollaro.faqi_drivers.tools.JsonUtils;

import java.util.List;

/**
 * 评价列表
 */
public class EvaluateListActivity extends BasesActivity implements BaseViewLoadingAndRefresh<String> {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private int page = 1;//页码

    private BasePresenterImpl mPresenter;
    private EvaluateListAdapter mEvaluateListAdapter;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_evaluate_list;
    }

    @Override
    protected void initView() {
        appBar("评价列表");

        // The list is set up with a vertical LinearLayoutManager built here.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // The dialog opens only for the first load. Refresh and load-more rely on their own
        // spinners.
        showDialog();
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // mParams is cleared and all three keys are put again on every request, so nothing stale
        // is sent.
        mParams.clear();
        mParams.put("searchDriverCode", UrlContent.USER_CODE);
        mParams.put("commentType", 0);
        mParams.put("page", page);
        mPresenter.getPostData("http://ctms.example/api/v1/uc/driver/searchDriverComment", mParams, 0);
    }

    @Override
    public void success(String bean) {
        hideDialog();
        EvaluateListBean evaluateListBean = JsonUtils.GsonToBean(bean, EvaluateListBean.class);

        List<EvaluateListBean.ListBean> list = evaluateListBean.resp.list;
        // A new adapter replaces any earlier one each time this runs.
        mEvaluateListAdapter = new EvaluateListAdapter(list);
        mRecyclerView.setAdapter(mEvaluateListAdapter);

        mEvaluateListAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // For example, totalPages 1 with page 1 ends the list at once, so no load-more is
        // triggered.
        if (evaluateListBean.resp.totalPages <= page) {
            mEvaluateListAdapter.loadMoreEnd();
        }
    }

    @Override
    public void failed(String content) {
        // Closes the dialog from the first load. Then it stops a refresh spinner, or it undoes a
        // load-more's page step (3 back to 2) and marks that load as failed.
        hideDialog();
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        } else if (page > 1 && mEvaluateListAdapter != null) {
            page -= 1;
            mEvaluateListAdapter.loadMoreFail();
        }
    }

    @Override
    public void refresh(String bean) {
        mSwipeRefreshLayout.setRefreshing(false);
        // With no adapter yet, the first load never succeeded, so the reply is handled as a first
        // load.
        if (mEvaluateListAdapter == null) {
            success(bean);
            return;
        }

        EvaluateListBean evaluateListBean = JsonUtils.GsonToBean(bean, EvaluateListBean.class);
        List<EvaluateListBean.ListBean> list = evaluateListBean.resp.list;
        mEvaluateListAdapter.setNewData(list);
        if (evaluateListBean.resp.totalPages <= page) {
            mEvaluateListAdapter.loadMoreEnd();
        }
    }

    @Override
    public void loadMore(String bean) {
        EvaluateListBean evaluateListBean = JsonUtils.GsonToBean(bean, EvaluateListBean.class);
        List<EvaluateListBean.ListBean> list = evaluateListBean.resp.list;
        // New rows are appended after the existing ones. page already holds the number just
        // fetched.
        mEvaluateListAdapter.addData(list);

        if (evaluateListBean.resp.totalPages <= page) {
            mEvaluateListAdapter.loadMoreEnd();
        } else {
            mEvaluateListAdapter.loadMoreComplete();
        }
    }

    @Override
    public void others(String bean, int type) {

    }

    @Override
    public void onRefresh() {
        // Refresh always restarts from the first page.
        page = 1;
        mParams.clear();
        mParams.put("searchDriverCode", UrlContent.USER_CODE);
        mParams.put("commentType", 0);
        mParams.put("page", page);
        mPresenter.getPostData("http://ctms.example/api/v1/uc/driver/searchDriverComment", mParams, 1);
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances to the next page, for example 1 to 2. failed undoes this if the request fails.
        page = page + 1;
        mParams.clear();
        mParams.put("searchDriverCode", UrlContent.USER_CODE);
        mParams.put("commentType", 0);
        mParams.put("page", page);
        mPresenter.getPostData("http://ctms.example/api/v1/uc/driver/searchDriverComment", mParams, 2);
    }
}
