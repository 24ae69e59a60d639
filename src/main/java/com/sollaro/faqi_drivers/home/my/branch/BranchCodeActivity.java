/*
 * Shows a paged list of branches and returns the tapped one to the calling activity under result
 * code BRANCH_CODES. One BasePresenterImpl sends all the list requests, tagged 0 for the first
 * load, 1 for a swipe refresh and 2 for the next page. The page counter is shared across these
 * calls: onRefresh resets it, onLoadMoreRequested advances it and failed steps it back. The
 * success, loadMore and refresh callbacks each return early once the activity is finishing, so
 * late replies leave a closing screen alone.
 */
package com.sollaro.faqi_drivers.home.my.branch;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.sollaro.faqi_drivers.R;
import com.sollaro.faqi_drivers.bases.BaseModelImpl;
import com.sollaro.faqi_drivers.bases.BasePresenterImpl;
import com.sollaro.faqi_drivers.bases.BaseViewLoadingAndRefresh;
import com.sollaro.faqi_drivers.bases.BasesActivity;
import com.sollaro.faqi_drivers.tools.JsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class BranchCodeActivity extends BasesActivity implements BaseViewLoadingAndRefresh<String> {
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private BasePresenterImpl mPresenter;
    private BranchCodeAdapter mBranchCodeAdapter;
    private int page =1;
    /**
     * This result code is paired with the "bean" extra, which holds the chosen
     * BranchCodeBean.ListBean.
     */
    public static final int BRANCH_CODES = 119;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_branch_code;
    }

    @Override
    protected void initView() {
        appBar("机构");

        setRecycleViewLayoutManager(mRecyclerView);
        // The activity itself is the refresh listener, so pulling the list down calls onRefresh.
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mPresenter = new BasePresenterImpl(this,this,new BaseModelImpl());

        mParams.clear();
        mParams.put("page",page);
        mPresenter.getPostData("http://server.example/api/v1/branch/list",mParams,0);
    }

    @Override
    public void success(String bean) {

        if (isFinishing()){
            return;
        }

        BranchCodeBean branchCodeBean = JsonUtils.GsonToBean(bean, BranchCodeBean.class);
        List<BranchCodeBean.ListBean> list = branchCodeBean.resp.list;
        // A new adapter and new listeners are built on each call; refresh relies on this when no
        // adapter exists yet.
        mBranchCodeAdapter = new BranchCodeAdapter(list);
        mRecyclerView.setAdapter(mBranchCodeAdapter);

        mBranchCodeAdapter.setOnLoadMoreListener(this,mRecyclerView);

        mBranchCodeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<BranchCodeBean.ListBean> data = adapter.getData();
                BranchCodeBean.ListBean listBean = data.get(position);
                Intent intent = new Intent();
                intent.putExtra("bean",listBean);
                setResult(BRANCH_CODES,intent);
                finish();
            }
        });

        // Load-more ends once the counter reaches totalPages: with totalPages 3, page 3 ends the
        // list and page 2 leaves it open.
        if (branchCodeBean.resp.totalPages <=page){
            mBranchCodeAdapter.loadMoreEnd();
        }

    }

    @Override
    public void refresh(String bean) {
        // The spinner is stopped before the finishing check so it is cleared in every case.
        mSwipeRefreshLayout.setRefreshing(false);
        if (isFinishing()){
            return;
        }
        if (mBranchCodeAdapter == null){
            success(bean);
            return;
        }

        BranchCodeBean branchCodeBean = JsonUtils.GsonToBean(bean, BranchCodeBean.class);
        List<BranchCodeBean.ListBean> list = branchCodeBean.resp.list;
        mBranchCodeAdapter.setNewData(list);
        if (branchCodeBean.resp.totalPages <=page){
            mBranchCodeAdapter.loadMoreEnd();
        }
    }

    @Override
    public void loadMore(String bean) {
        if (isFinishing()){
            return;
        }

        BranchCodeBean branchCodeBean = JsonUtils.GsonToBean(bean, BranchCodeBean.class);
        List<BranchCodeBean.ListBean> list = branchCodeBean.resp.list;
        // Rows are appended; loadMoreComplete allows another page to be requested, and loadMoreEnd
        // stops further requests.
        mBranchCodeAdapter.addData(list);
        if (branchCodeBean.resp.totalPages <=page){
            mBranchCodeAdapter.loadMoreEnd();
        }else {
            mBranchCodeAdapter.loadMoreComplete();
        }
    }

    @Override
    public void failed(String content) {
        mSwipeRefreshLayout.setRefreshing(false);
        // Only a failed load-more is undone. If page 3 fails, the counter drops to 2, so the next
        // scroll retries page 3.
        if (!isFinishing() && mBranchCodeAdapter != null && mBranchCodeAdapter.isLoading()) {
            page -= 1;
            mBranchCodeAdapter.loadMoreFail();
        }
    }

    @Override
    public void others(String bean, int type) {

    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        mParams.clear();
        mParams.put("page",page);
        mPresenter.getPostData("http://server.example/api/v1/branch/list",mParams,2);
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 means the totalPages comparison and later load-more counting start again
        // from the first page.
        page = 1;
        mParams.clear();
        mParams.put("page",page);
        mPresenter.getPostData("http://server.example/api/v1/branch/list",mParams,1);
    }
}
