/*
 * Lets the user pick team drivers from the findTeamDriver endpoint in a paged, pull-to-refresh
 * list and returns them with result code TEAM_DRIVER_CODE. initView shows a loading dialog and
 * sends the first request with tag 0, onRefresh goes back to page 1 with tag 1, and
 * onLoadMoreRequested raises page before sending tag 2. success builds the adapter and its
 * listeners, refresh replaces the rows, and loadMore appends them. failed hides the dialog and
 * undoes the page step of a failed load-more. Each delete request is tagged 10 plus the row
 * position, and others turns the tag back into the index to remove.
 */
package com.sollaro.ctms_drivers.home.order.designated_driver;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.sollaro.ctms_drivers.R;
import com.sollaro.ctms_drivers.bases.BaseModelImpl;
import com.sollaro.ctms_drivers.bases.BasePresenterImpl;
import com.sollaro.ctms_drivers.bases.BaseViewLoadingAndRefresh;
import com.sollaro.ctms_drivers.bases.BasesActivity;
import com.sollaro.ctms_drivers.common.BaseBean;
import com.sollaro.ctms_drivers.tools.JsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class TeamDriverActivity extends BasesActivity implements BaseViewLoadingAndRefresh<String> {

    /**
     * Result code for both a single pick and a batch pick, each sent with driverType "0".
     */
    public final static int TEAM_DRIVER_CODE = 114;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.checkbox) CheckBox checkbox;

    private BasePresenterImpl mPresenter;
    private TeamDriverAdapter mDriverAdapter;
    /**
     * Last page requested. onLoadMoreRequested raises it before sending, and failed lowers it
     * again if that load fails.
     */
    private int page = 1;
    /**
     * Selection returned by the select button. The select-all checkbox sets it, and it is trimmed
     * when a delete reply arrives.
     */
    private ArrayList<DriverBean.ListBean> drivers = new ArrayList<>();
    private boolean selector = false;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_team_driver;
    }

    @Override
    protected void initView() {
        appBar("调单");
        // Reset the selection and paging each time the view is set up.
        drivers.clear();
        page = 1;
        mSwipeRefreshLayout.setOnRefreshListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // The dialog is closed in success or failed; refresh also reaches success when no adapter
        // exists yet.
        showDialog();
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        mParams.clear();
        // The first request carries no parameters at all, and tag 0 marks it as the initial load.
        mPresenter.getPostData("http://ctms.example/api/v1/driver/findTeamDriver", mParams, 0);
    }

    @OnClick(R.id.tv_select)
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_select:
                // Batch path: the whole drivers list is returned wrapped in a RespBean.
                if (drivers.isEmpty()) {
                    toastShow("请选择司机");
                } else {
                    DriverBean.RespBean respBean = new DriverBean.RespBean();
                    respBean.list = drivers;
                    Intent intent = new Intent();
                    intent.putExtra("listBean", respBean);
                    intent.putExtra("driverType", "0");
                    setResult(TEAM_DRIVER_CODE, intent);
                    finish();
                }
                break;
        }
    }

    @Override
    public void success(String bean) {
        // Closes the dialog opened in initView.
        hideDialog();
        DriverBean driverBean = JsonUtils.GsonToBean(bean, DriverBean.class);
        List<DriverBean.ListBean> list = driverBean.resp.list;
        mDriverAdapter = new TeamDriverAdapter(list);
        mRecyclerView.setAdapter(mDriverAdapter);
        mDriverAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mDriverAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                List<DriverBean.ListBean> data = adapter.getData();
                switch (view.getId()) {
                    case R.id.tv_delete:
                        mParams.clear();
                        mParams.put("code", data.get(position).code);
                        // The tag encodes the row position at tap time. Deleting row 3 sends tag
                        // 13, and others subtracts 10 to get index 3 back.
                        mPresenter.getPostData("http://ctms.example/api/v1/driver/delete", mParams, 10 + position);
                        break;
                }
            }
        });
        mDriverAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                List<DriverBean.ListBean> data = adapter.getData();
                DriverBean.ListBean listBean = data.get(position);
                // A frozen driver ("1") or a resting one (work_status "0") gets a toast instead.
                // Any other row is returned alone.
                if (listBean.is_freeze.equals("1")) {
                    toastShow("该司机被冻结，无法接单");
                } else if (listBean.work_status.equals("0")) {
                    toastShow("该司机正在休息，无法接单");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("listBean", listBean);
                    intent.putExtra("driverType", "0");
                    setResult(TEAM_DRIVER_CODE, intent);
                    finish();
                }
            }
        });
        // With totalPages 1 and page 1, loading more ends at once.
        if (driverBean.resp.totalPages <= page) {
            mDriverAdapter.loadMoreEnd();
        }
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (!selector){
                    List<DriverBean.ListBean> data = mDriverAdapter.getData();
                    if (b){
                        for (int i = 0; i < data.size(); i++) {
                            data.get(i).select = true;
                        }
                        // Clears first, so checking the box again does not add the same rows
                        // twice.
                        drivers.clear();
                        drivers.addAll(data);
                        mDriverAdapter.notifyDataSetChanged();
                    }else {
                        for (int i = 0; i < data.size(); i++) {
                            data.get(i).select = false;
                        }
                        drivers.clear();
                        mDriverAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    public void refresh(String bean) {
        // Stop the spinner, then let success build the adapter if it doesn't exist yet.
        if (mDriverAdapter == null) {
            mSwipeRefreshLayout.setRefreshing(false);
            success(bean);
            return;
        }
        DriverBean driverBean = JsonUtils.GsonToBean(bean, DriverBean.class);
        List<DriverBean.ListBean> list = driverBean.resp.list;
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
        mDriverAdapter.addData(list);
        // page was already raised in onLoadMoreRequested, so it equals the page just appended.
        // With totalPages 3, the reply for page 3 ends loading.
        if (driverBean.resp.totalPages <= page) {
            mDriverAdapter.loadMoreEnd();
        } else {
            mDriverAdapter.loadMoreComplete();
        }
    }

    @Override
    public void failed(String content) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        if (mDriverAdapter != null && mDriverAdapter.isLoading()) {
            // Undoes the increment from onLoadMoreRequested so a retry asks for the same page.
            // Example: the request for page 2 fails, page drops back to 1, and the next request
            // sends 2 again.
            page--;
            mDriverAdapter.loadMoreFail();
        }
        // Shows any non-empty failure message to the user.
        if (!TextUtils.isEmpty(content)) {
            toastShow(content);
        }
    }

    @Override
    public void others(String bean, int type) {
        BaseBean baseBean = JsonUtils.GsonToBean(bean, BaseBean.class);
        toastShow(baseBean.resp.message);
        // Removes the row from drivers by object while it is still at index type - 10 in the
        // adapter, then removes that index from the adapter.
        drivers.remove(mDriverAdapter.getData().get(type - 10));
        mDriverAdapter.remove(type - 10);
    }

    @Override
    public void onLoadMoreRequested() {
        // page is raised before sending so the request carries the next page number; failed
        // reverts it.
        page++;
        mParams.clear();
        mParams.put("page", page);
        mPresenter.getPostData("http://ctms.example/api/v1/driver/findTeamDriver", mParams, 2);
    }

    @Override
    public void onRefresh() {
        // Restarts paging at 1. Like the initial load, the request itself carries no page key.
        page = 1;
        mParams.clear();
        mPresenter.getPostData("http://ctms.example/api/v1/driver/findTeamDriver", mParams, 1);
    }
}
