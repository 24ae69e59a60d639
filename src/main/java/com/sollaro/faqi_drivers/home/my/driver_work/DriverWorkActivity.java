/*
 * Shows the driver's paged work list for the day, fetched from a team-list endpoint, with
 * pull-to-refresh and load-more. The first load, a refresh and a load-more each post the shared
 * mParams with a page number through one presenter, tagged 0, 1 and 2. The success, refresh and
 * loadMore callbacks each parse the JSON reply into DriverWorkBean. Depending on the callback,
 * they build, replace or extend the adapter's rows. The page field is shared by all of these
 * handlers, and failed rolls it back after a failed load-more.
 */
package com.sollaro.faqi_drivers.home.my.driver_work;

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
 * 当日工作
 */
public class DriverWorkActivity extends BasesActivity implements BaseViewLoadingAndRefresh<String> {


    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private DriverWorkAdapter mDriverWorkAdapter;
    /**
     * Page last requested. onLoadMoreRequested raises it before sending, so it must be undone on
     * failure or the next retry would skip a page.
     */
    private int page = 1;//页码

    private BasePresenterImpl mPresenter;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_driver_work;
    }

    @Override
    protected void initView() {
        appBar("当日工作");

        //刷新
        mSwipeRefreshLayout.setOnRefreshListener(this);
        setRecycleViewLayoutManager(mRecyclerView);

        //数据请求
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // mParams is shared by every request here, so it is cleared first to drop keys left by an
        // earlier call.
        mParams.clear();
        mParams.put("page", page);
        mPresenter.getPostData("http://ctms.example/api/v1/order/teamList", mParams, 0);
    }

    @Override
    public void onRefresh() {
        page = 1;
        mParams.clear();
        mParams.put("page", page);
        mPresenter.getPostData("http://ctms.example/api/v1/order/teamList", mParams, 1);
    }

    @Override
    public void onLoadMoreRequested() {
        // For example, page 2 becomes 3 before page 3 is requested.
        page = page + 1;
        mParams.clear();
        mParams.put("page", page);
        mPresenter.getPostData("http://ctms.example/api/v1/order/teamList", mParams, 2);
    }


    @Override
    public void success(String bean) {
        DriverWorkBean driverWorkBean = JsonUtils.GsonToBean(bean, DriverWorkBean.class);
        List<DriverWorkBean.ListBean> list = driverWorkBean.resp.list;
        // Each call builds a fresh adapter and sets it on the list, replacing any earlier one.
        mDriverWorkAdapter = new DriverWorkAdapter(list);
        mRecyclerView.setAdapter(mDriverWorkAdapter);

        mDriverWorkAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // With totalPages 3 and page 3, the list shows its end and asks for no more pages.
        if (driverWorkBean.resp.totalPages <= page) {
            mDriverWorkAdapter.loadMoreEnd();
        }
    }

    @Override
    public void failed(String content) {
        // A failed refresh only stops the spinner. A failed load-more (page above 1 with an
        // adapter) steps page back, from 3 to 2 for example, and lets the adapter offer a retry.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        } else if (page > 1 && mDriverWorkAdapter != null) {
            page -= 1;
            mDriverWorkAdapter.loadMoreFail();
        }
    }

    @Override
    public void refresh(String bean) {
        mSwipeRefreshLayout.setRefreshing(false);
        // A refresh before any first load has succeeded has no adapter yet, so it takes the full
        // success path instead.
        if (mDriverWorkAdapter == null) {
            success(bean);
            return;
        }

        DriverWorkBean driverWorkBean = JsonUtils.GsonToBean(bean, DriverWorkBean.class);
        List<DriverWorkBean.ListBean> list = driverWorkBean.resp.list;
        // Replaces all rows. onRefresh has already reset page to 1, so the end check below
        // compares against the first page.
        mDriverWorkAdapter.setNewData(list);
        if (driverWorkBean.resp.totalPages <= page) {
            mDriverWorkAdapter.loadMoreEnd();
        }
    }

    @Override
    public void loadMore(String bean) {
        DriverWorkBean driverWorkBean = JsonUtils.GsonToBean(bean, DriverWorkBean.class);
        List<DriverWorkBean.ListBean> list = driverWorkBean.resp.list;
        mDriverWorkAdapter.addData(list);

        // Otherwise loadMoreComplete leaves the adapter free to request the next page when the
        // user scrolls down.
        if (driverWorkBean.resp.totalPages <= page) {
            mDriverWorkAdapter.loadMoreEnd();
        } else {
            mDriverWorkAdapter.loadMoreComplete();
        }
    }

    @Override
    public void others(String bean, int type) {

    }
}
