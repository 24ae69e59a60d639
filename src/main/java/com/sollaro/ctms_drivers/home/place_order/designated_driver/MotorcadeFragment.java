/*
 * Shows a paged, searchable list of drivers fetched from the server, and lets the user either pick
 * one to return to the host activity or delete one. Every request clears and refills the shared
 * mParams map, then passes it to the presenter with an integer tag, and the replies arrive through
 * success, refresh, loadMore, others or failed. The fields page, mDriverName and mLoadingMore
 * carry state from a request to its reply: search and pull-to-refresh reset page to 1, load more
 * increments it, and a failed load more rolls it back. The adapter is created by the first list
 * reply and reused for later refreshes and appended pages.
 */
package com.sollaro.ctms_drivers.home.place_order.designated_driver;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.sollaro.ctms_drivers.R;
import com.sollaro.ctms_drivers.bases.BaseModelImpl;
import com.sollaro.ctms_drivers.bases.BasePresenterImpl;
import com.sollaro.ctms_drivers.bases.BaseViewLoadingAndRefresh;
import com.sollaro.ctms_drivers.bases.BasesFragment;
import com.sollaro.ctms_drivers.common.BaseBean;
import com.sollaro.ctms_drivers.common.UrlContent;
import com.sollaro.ctms_drivers.tools.JsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 司机 车队fragment
 */

public class MotorcadeFragment extends BasesFragment implements BaseViewLoadingAndRefresh<String> {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.et_route_name)
    EditText et_route_name;

    private MotorcadeAdapter mMotorcadeAdapter;
    private BasePresenterImpl mPresenter;
    /**
     * One-based number of the last list page requested, compared with totalPages to decide when
     * load more stops.
     */
    private int page = 1;
    /**
     * Name filter from the last non-empty search, or null when unfiltered; it is resent on load
     * more so later pages match the filtered first page.
     */
    private String mDriverName;
    /**
     * True only while a load-more request is pending, so failed can tell whether page must be
     * rolled back.
     */
    private boolean mLoadingMore;

    private static class Instance {
        static MotorcadeFragment mMotorcadeFragment = new MotorcadeFragment();
    }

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
        mDriverName = null;
        mSwipeRefreshLayout.setOnRefreshListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mPresenter = new BasePresenterImpl(mContext, this, new BaseModelImpl());
        // mParams is shared with the search, refresh, load-more and delete requests, so it is
        // cleared before each one to drop their leftover keys.
        mParams.clear();
        mParams.put("driverType", 1);
        mParams.put("page", page);
        mParams.put("q_userCode", UrlContent.USER_CODE);
        mPresenter.getPostData("http://ctms.example/api/v1/driver/driverSignList", mParams, 0);
    }

    @OnClick(R.id.rl_search)
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.rl_search:
                String driverName = et_route_name.getText().toString().trim();
                // Blank input is ignored, so a search never clears an existing filter; only
                // pull-to-refresh does that.
                if (!TextUtils.isEmpty(driverName)) {
                    page = 1;
                    mParams.clear();
                    mParams.put("driverType", 1);
                    mParams.put("page", page);
                    mParams.put("name", driverName);
                    mDriverName = driverName;
                    mParams.put("q_userCode", UrlContent.USER_CODE);
                    mPresenter.getPostData("http://ctms.example/api/v1/driver/driverSignList",mParams,1);
                }
                break;
        }
    }

    @Override
    public void success(String content) {
        DriverBean driverBean = JsonUtils.GsonToBean(content,DriverBean.class);
        final List<DriverBean.ListBean> driverList = driverBean.resp.list;
        // A new adapter is built on each call, which replaces both the rows and every listener set
        // below.
        mMotorcadeAdapter = new MotorcadeAdapter(driverList);
        mRecyclerView.setAdapter(mMotorcadeAdapter);
        mMotorcadeAdapter.setOnLoadMoreListener(this,mRecyclerView);
        mMotorcadeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows are read from the adapter rather than driverList, so positions stay correct
                // after addData and remove.
                final List<DriverBean.ListBean> list = adapter.getData();
                switch (view.getId()) {
                    case R.id.tv_delete:
                        //删除司机
                        mParams.clear();
                        mParams.put("code",list.get(position).code);
                        // The row position is offset by 10 in the tag so others can recover it;
                        // for example, deleting row 3 sends tag 13, and others removes index 3.
                        mPresenter.getPostData("http://ctms.example/api/v1/driver/delete",mParams,position + 10);
                        break;
                }
            }
        });
        mMotorcadeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<DriverBean.ListBean> list = adapter.getData();
                DriverBean.ListBean listBean = list.get(position);
                // The frozen check runs before the resting check, and either one blocks the
                // selection with a toast.
                if (listBean.is_freeze.equals("1")) {
                    toastShow("该车队被冻结，无法接单");
                } else if (listBean.work_status.equals("0")) {
                    toastShow("该车队正在休息，无法接单");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("listBean", listBean);
                    // The chosen row goes back as an Intent extra with DESIGNATED_DRIVER_CODE as
                    // the result code, and the host activity is closed.
                    mActivity.setResult(DesignatedDriverActivity.DESIGNATED_DRIVER_CODE, intent);
                    mActivity.finish();
                }
            }
        });
        // For example, with totalPages 1 and page 1, load more is turned off at once.
        if (driverBean.resp.totalPages <= page) {
            mMotorcadeAdapter.loadMoreEnd();
        }
    }

    @Override
    public void refresh(String content) {
        // A refresh reply can arrive before any list reply has built the adapter, so it falls back
        // to success to create one.
        if (mMotorcadeAdapter == null) {
            mSwipeRefreshLayout.setRefreshing(false);
            success(content);
            return;
        }
        DriverBean driverBean = JsonUtils.GsonToBean(content,DriverBean.class);
        final List<DriverBean.ListBean> driverList = driverBean.resp.list;
        // Rows are replaced rather than appended, to match page being reset to 1.
        mMotorcadeAdapter.setNewData(driverList);
        mSwipeRefreshLayout.setRefreshing(false);
        if (driverBean.resp.totalPages <= page) {
            mMotorcadeAdapter.loadMoreEnd();
        }

    }

    @Override
    public void loadMore(String content) {
        mLoadingMore = false;
        DriverBean driverBean = JsonUtils.GsonToBean(content,DriverBean.class);
        final List<DriverBean.ListBean> driverList = driverBean.resp.list;
        mMotorcadeAdapter.addData(driverList);
        // With totalPages 3, the reply for page 2 calls loadMoreComplete so another page can be
        // requested, and the reply for page 3 calls loadMoreEnd.
        if (driverBean.resp.totalPages <= page) {
            mMotorcadeAdapter.loadMoreEnd();
        } else {
            mMotorcadeAdapter.loadMoreComplete();
        }
    }

    @Override
    public void failed(String content) {
        mSwipeRefreshLayout.setRefreshing(false);
        // Only a failed load more undoes page; if a request for page 3 fails, page returns to 2,
        // so a retry asks for page 3 again.
        if (mLoadingMore) {
            mLoadingMore = false;
            page--;
            if (mMotorcadeAdapter != null) {
                mMotorcadeAdapter.loadMoreFail();
            }
        }
    }

    @Override
    public void others(String content,int tag) {
        BaseBean baseBean = JsonUtils.GsonToBean(content,BaseBean.class);
        toastShow(baseBean.resp.message);
        // The row is removed locally after the server message is shown, whatever that message
        // says.
        mMotorcadeAdapter.remove(tag - 10);
    }

    @Override
    public void onRefresh() {
        //向服务器请求刷新数据
        page = 1;
        // Clearing mDriverName drops any search filter, so later load-more pages are unfiltered
        // too.
        mDriverName = null;
        mLoadingMore = false;
        mParams.clear();
        mParams.put("driverType", 1);
        mParams.put("page", page);
        mParams.put("q_userCode", UrlContent.USER_CODE);
        mPresenter.getPostData("http://ctms.example/api/v1/driver/driverSignList", mParams, 1);
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        mLoadingMore = true;
        mParams.clear();
        mParams.put("driverType", 1);
        mParams.put("page", page);
        // The name key is sent only while a search filter is active.
        if (!TextUtils.isEmpty(mDriverName)) {
            mParams.put("name", mDriverName);
        }
        mParams.put("q_userCode", UrlContent.USER_CODE);
        mPresenter.getPostData("http://ctms.example/api/v1/driver/driverSignList", mParams, 2);
    }
}
