/*
 * Shows a paged, searchable list of motorcades from the driver sign list endpoint and hands the
 * one the user picks back to the hosting activity. Every request goes through the shared mParams
 * map and mPresenter with an int tag: 0 for the first load, 1 for refresh or search, 2 for the
 * next page, and 10 plus the row position for a delete. Responses arrive in success, refresh,
 * loadMore, others or failed, which build or update the adapter. The field page holds the last
 * page loaded and mName the active search term, so paging keeps the current filter.
 */
package com.sollaro.faqi_drivers.home.place_order.designated_driver;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.sollaro.faqi_drivers.R;
import com.sollaro.faqi_drivers.bases.BaseModelImpl;
import com.sollaro.faqi_drivers.bases.BasePresenterImpl;
import com.sollaro.faqi_drivers.bases.BaseViewLoadingAndRefresh;
import com.sollaro.faqi_drivers.bases.BasesFragment;
import com.sollaro.faqi_drivers.common.BaseBean;
import com.sollaro.faqi_drivers.common.UrlContent;
import com.sollaro.faqi_drivers.tools.JsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class MotorcadeFragment extends BasesFragment implements BaseViewLoadingAndRefresh<String> {

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.et_route_name)
    EditText          et_route_name;
    @BindView(R.id.recycler_view)
    RecyclerView      mRecyclerView;
     private MotorcadeAdapter mMotorcadeAdapter;
    private BasePresenterImpl mPresenter;
    /**
     * Last page already shown, not the next one to fetch; onLoadMoreRequested asks for page + 1
     * and only loadMore advances it.
     */
    private int page = 1;
    /**
     * Search term in force; null after a pull-to-refresh, so later pages are fetched unfiltered.
     */
    private String mName;


    public static MotorcadeFragment getInstance() {
        return new MotorcadeFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_driver;
    }

    @Override
    public void initView() {
        page = 1;
        mSwipeRefreshLayout.setOnRefreshListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        mPresenter = new BasePresenterImpl(mContext, this, new BaseModelImpl());

        // mParams is inherited and reused by every request, so it is cleared first to drop keys
        // such as name or code left by an earlier call.
        mParams.clear();
        mParams.put("driverType", 1);
        mParams.put("page", page);
        mParams.put("q_userCode", UrlContent.USER_CODE);
        mPresenter.getPostData("http://api.example/api/v1/driver/driverSignList", mParams, 0);

    }


    @OnClick({R.id.rl_search})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.rl_search:
                String ets = et_route_name.getText().toString().trim();
                // A blank box does nothing, so the current list and filter stay as they are.
                if (!TextUtils.isEmpty(ets)) {
                    page = 1;
                    mName = ets;
                    mParams.clear();
                    mParams.put("driverType", 1);
                    mParams.put("page", page);
                    mParams.put("name", ets);
                    mParams.put("q_userCode", UrlContent.USER_CODE);
                    // Tagged 1, the same as onRefresh; page is reset to 1 because the filtered
                    // list starts over.
                    mPresenter.getPostData("http://api.example/api/v1/driver/driverSignList", mParams, 1);
                }
                break;
        }
    }

    @Override
    public void success(String content) {
        DriverBean          driverBean = JsonUtils.GsonToBean(content, DriverBean.class);
        List<DriverBean.ListBean> list       = driverBean.resp.list;
        // A new adapter and fresh listeners are created on each call, so refresh can reuse this
        // method when no adapter exists yet.
        mMotorcadeAdapter = new MotorcadeAdapter(list);
        mRecyclerView.setAdapter(mMotorcadeAdapter);
        mMotorcadeAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mMotorcadeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                final List<DriverBean.ListBean> data = adapter.getData();
                switch (view.getId()) {
                    case R.id.tv_delete:
                        mParams.clear();
                        mParams.put("code", data.get(position).code);
                        // request type carries the item position, offset by 10
                        mPresenter.getPostData("http://api.example/api/v1/driver/delete", mParams, position + 10);
                        break;
                }
            }
        });
        mMotorcadeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<DriverBean.ListBean> data = adapter.getData();
                DriverBean.ListBean       listBean = data.get(position);
                // A frozen entry (is_freeze "1") or a resting one (work_status "0") cannot be
                // chosen; the user only gets a toast.
                if (listBean.is_freeze.equals("1")) {
                    toastShow("该车队被冻结，无法接单");
                } else if (listBean.work_status.equals("0")) {
                    toastShow("该车队正在休息，无法接单");
                } else {
                    Intent intent = new Intent();
                    // ListBean must be Serializable or Parcelable for this putExtra call to
                    // compile.
                    intent.putExtra("listBean", listBean);
                    mActivity.setResult(DesignatedDriverActivity.DESIGNATED_DRIVER_CODE, intent);
                    mActivity.finish();
                }
            }
        });

        // With one page in total and page 1, loading more is switched off at once.
        if (driverBean.resp.totalPages <= page) {
            mMotorcadeAdapter.loadMoreEnd();
        }
    }

    @Override
    public void refresh(String content) {
        DriverBean          driverBean   = JsonUtils.GsonToBean(content, DriverBean.class);
        List<DriverBean.ListBean> initialization = driverBean.resp.list;
        // The spinner is stopped before the null check so it also stops when falling back to
        // success.
        mSwipeRefreshLayout.setRefreshing(false);
        // No adapter yet, for example when the first load failed, so the full setup in success
        // builds it.
        if (mMotorcadeAdapter == null) {
            success(content);
            return;
        }
        mMotorcadeAdapter.setNewData(initialization);
        if (driverBean.resp.totalPages <= page) {
            mMotorcadeAdapter.loadMoreEnd();
        }
    }

    @Override
    public void loadMore(String content) {
        DriverBean          driverBean   = JsonUtils.GsonToBean(content, DriverBean.class);
        List<DriverBean.ListBean> initialization = driverBean.resp.list;
        // Example with totalPages 3: from page 1 a load gives page 2, 3 <= 2 is false, so
        // loadMoreComplete allows another; the next gives page 3 and loadMoreEnd stops paging.
        page += 1;
        mMotorcadeAdapter.addData(initialization);
        if (driverBean.resp.totalPages <= page) {
            mMotorcadeAdapter.loadMoreEnd();
        } else {
            mMotorcadeAdapter.loadMoreComplete();
        }
    }

    @Override
    public void failed(String content) {
        mSwipeRefreshLayout.setRefreshing(false);
        // The adapter is null when the first load fails; marking a pending load-more as failed
        // lets the user retry it.
        if (mMotorcadeAdapter != null && mMotorcadeAdapter.isLoading()) {
            mMotorcadeAdapter.loadMoreFail();
        }

    }

    @Override
    public void others(String content, int url) {
        BaseBean message = JsonUtils.GsonToBean(content, BaseBean.class);
        toastShow(message.resp.message);
        // Reverses the delete tag: a delete sent for row 3 carries 13, so row 3 is removed.
        mMotorcadeAdapter.remove(url-10);
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Dropping the search term makes both this reload and later pages unfiltered.
        mName = null;
        mParams.clear();
        mParams.put("driverType", 1);
        mParams.put("page", page);
        mParams.put("q_userCode", UrlContent.USER_CODE);
        mPresenter.getPostData("http://api.example/api/v1/driver/driverSignList", mParams, 1);
    }

    @Override
    public void onLoadMoreRequested() {
        mParams.clear();
        mParams.put("driverType", 1);
        mParams.put("page", page + 1);
        if (!TextUtils.isEmpty(mName)) {
            mParams.put("name", mName);
        }
        mParams.put("q_userCode", UrlContent.USER_CODE);
        mPresenter.getPostData("http://api.example/api/v1/driver/driverSignList", mParams, 2);
    }

    private static class Instance {
        static MotorcadeFragment mMotorcadeFragment = new MotorcadeFragment();
    }
}
