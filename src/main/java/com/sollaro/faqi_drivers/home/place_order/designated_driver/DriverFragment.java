/*
 * Shows a paged list of drivers from a POST endpoint, with name search, pull-to-refresh,
 * load-more, per-row delete, and picking a driver to hand back to the hosting activity. Each
 * request's last argument is an integer type: 0 for the first load, 1 for search and refresh, 2
 * for load-more, and 10 plus the row position for a delete. The shared page counter, search name
 * and inherited parameter map carry state between requests. success builds the adapter and its
 * listeners, and refresh and loadMore then reuse it.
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

public class DriverFragment extends BasesFragment implements BaseViewLoadingAndRefresh<String> {

    private DriverAdapter mDriverAdapter;
    private BasePresenterImpl mPresenter;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_route_name)
    EditText et_route_name;
    /**
     * Last page requested: onLoadMoreRequested increments it before asking, and failed rolls it
     * back, so a retry asks for the same page again.
     */
    private int page = 1;
    /**
     * Set by search and cleared by pull-to-refresh; load-more resends it so later pages keep the
     * same name filter.
     */
    private String mSearchName;

    static class Instance {
        static DriverFragment mDriverFragment = new DriverFragment();
    }

    public static DriverFragment getInstance() {
        // Each call creates a new fragment, so separate hosts share no list state.
        return new DriverFragment();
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
        // mParams is one map reused for every request, so it is cleared first to keep keys such as
        // name or code from leaking in.
        mParams.clear();

        mParams.put("driverType", 0);
        mParams.put("page", page);
        mParams.put("q_userCode", UrlContent.USER_CODE);
        mPresenter.getPostData("http://ctms.freight.example/api/v1/driver/driverSignList", mParams, 0);
    }


    @OnClick({R.id.rl_search})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.rl_search:
                String route_name = et_route_name.getText().toString().trim();
                // Blank search text sends nothing and leaves the current list shown.
                if (!TextUtils.isEmpty(route_name)) {
                    page = 1;
                    mSearchName = route_name;
                    mParams.clear();

                    mParams.put("driverType", 0);
                    mParams.put("page", page);
                    mParams.put("name", route_name);
                    mParams.put("q_userCode", UrlContent.USER_CODE);
                    // Uses type 1, the same as onRefresh, so results replace the list instead of
                    // appending.
                    mPresenter.getPostData("http://ctms.freight.example/api/v1/driver/driverSignList", mParams, 1);
                }
                break;
        }
    }

    @Override
    public void success(String bean) {
        DriverBean driverBean = JsonUtils.GsonToBean(bean, DriverBean.class);
        List<DriverBean.ListBean> list = driverBean.resp.list;
        // Each call builds a fresh adapter and listeners, replacing any earlier ones.
        mDriverAdapter = new DriverAdapter(list);
        mRecyclerView.setAdapter(mDriverAdapter);
        mDriverAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mDriverAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<DriverBean.ListBean> data = adapter.getData();
                switch (view.getId()) {
                    case R.id.tv_delete:
                        mParams.clear();

                        mParams.put("code", data.get(position).code);
                        // the position is carried in the request type, offset by 10
                        mPresenter.getPostData("http://ctms.freight.example/api/v1/driver/delete", mParams, position + 10);
                        break;
                }
            }
        });
        mDriverAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<DriverBean.ListBean> data = adapter.getData();
                DriverBean.ListBean listBean = data.get(position);
                // Frozen is checked first, so a frozen driver is refused even when working; only
                // an unfrozen driver whose work_status is not "0" can be picked.
                if (listBean.is_freeze.equals("1")) {
                    toastShow("该司机被冻结，无法接单");
                } else {
                    if (listBean.work_status.equals("0")) {
                        toastShow("该司机正在休息，无法接单");
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("listBean", listBean);
                        // The chosen row travels back as the "listBean" extra under
                        // DESIGNATED_DRIVER_CODE, and the picker activity closes.
                        mActivity.setResult(DesignatedDriverActivity.DESIGNATED_DRIVER_CODE, intent);
                        mActivity.finish();
                    }
                }
            }
        });
        // Stops load-more once the current page reaches the total; with totalPages 1 and page 1 no
        // second page is requested.
        if (driverBean.resp.totalPages <= page) {
            mDriverAdapter.loadMoreEnd();
        }
    }

    @Override
    public void refresh(String bean) {
        // A refresh reply can arrive before any adapter exists, for example a search before the
        // first load finished, so it stops the spinner and falls back to building the list.
        if (mDriverAdapter == null) {
            mSwipeRefreshLayout.setRefreshing(false);
            success(bean);
            return;
        }
        DriverBean driverBean = JsonUtils.GsonToBean(bean, DriverBean.class);
        List<DriverBean.ListBean> list = driverBean.resp.list;
        // Replaces the rows with the new first page.
        mDriverAdapter.setNewData(list);
        mSwipeRefreshLayout.setRefreshing(false);
        if (driverBean.resp.totalPages <= page) {
            mDriverAdapter.loadMoreEnd();
        }
    }

    @Override
    public void loadMore(String bean) {
        DriverBean driverBean = JsonUtils.GsonToBean(bean, DriverBean.class);
        List<DriverBean.ListBean> list = driverBean.resp.list;
        // Appends the next page below the rows already shown.
        mDriverAdapter.addData(list);
        if (driverBean.resp.totalPages <= page) {
            mDriverAdapter.loadMoreEnd();
        } else {
            // Lets the adapter request the following page when the user scrolls to the end again.
            mDriverAdapter.loadMoreComplete();
        }
    }

    @Override
    public void failed(String content) {
        mSwipeRefreshLayout.setRefreshing(false);
        // Only a failed load-more undoes the page step: if page 3 fails, page returns to 2 and the
        // next attempt asks for 3 again.
        if (mDriverAdapter != null && mDriverAdapter.isLoading()) {
            page--;
            mDriverAdapter.loadMoreFail();
        }
    }

    @Override
    public void others(String bean, int type) {
        BaseBean baseBean = JsonUtils.GsonToBean(bean, BaseBean.class);
        toastShow(baseBean.resp.message);
        // A delete of row 3 was sent as type 13, so 13 - 10 = 3 removes that row after the server
        // message is shown.
        mDriverAdapter.remove(type - 10);
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Pull-to-refresh drops the search filter and reloads the unfiltered first page.
        mSearchName = null;
        mParams.clear();

        mParams.put("driverType", 0);
        mParams.put("page", page);
        mParams.put("q_userCode", UrlContent.USER_CODE);
        mPresenter.getPostData("http://ctms.freight.example/api/v1/driver/driverSignList", mParams, 1);
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        mParams.clear();

        mParams.put("driverType", 0);
        mParams.put("page", page);
        // The name filter is sent only while a search is active.
        if (!TextUtils.isEmpty(mSearchName)) {
            mParams.put("name", mSearchName);
        }
        mParams.put("q_userCode", UrlContent.USER_CODE);
        mPresenter.getPostData("http://ctms.freight.example/api/v1/driver/driverSignList", mParams, 2);
    }


}
