/*
 * Lists driver teams (driverType 1) from the driver sign-list endpoint in a paged, pull-to-refresh
 * RecyclerView and hands the chosen teams back to the host activity. initView sends the first page
 * request with tag 0, a name search and onRefresh send tag 1, and onLoadMoreRequested sends tag 2.
 * success builds the adapter and wires its listeners, refresh replaces its rows, and loadMore
 * appends a page. Each delete button sends a request with a tag of 10 or more, and deletes
 * remembers it so others can drop the matching rows. The fields page, searchName, teams and
 * mParams are shared by all these paths, and a result is returned through setResult before the
 * activity finishes.
 */
package com.sollaro.ctms_drivers.home.order.designated_driver;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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

import java.util.ArrayList;
import java.util.List;

/**
 * 车队
 */

public class MotorcadeFragment extends BasesFragment implements BaseViewLoadingAndRefresh<String> {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.et_route_name)
    EditText et_route_name;
    @BindView(R.id.checkbox) CheckBox checkbox;

    private BasePresenterImpl mPresenter;
    private MotorcadeAdapter mMotorcadeAdapter;
    /**
     * Number of the last page appended. It only advances in loadMore after a page has arrived, and
     * onLoadMoreRequested asks for page + 1.
     */
    private int page = 1;
    /**
     * Selection returned by the select button. It is filled only by the select-all checkbox and
     * trimmed when a delete reply arrives.
     */
    private ArrayList<DriverBean.ListBean> teams = new ArrayList<>();
    private boolean selector = false;
    /**
     * Maps each delete request tag to the row being deleted, so others can find that row when the
     * reply with the same tag comes back. Each entry is removed once it is handled.
     */
    private SparseArray<DriverBean.ListBean> deletes = new SparseArray<>();
    /**
     * Tag for the next delete request. It starts at 10, above the 0, 1 and 2 used for list
     * requests, and goes up by one per delete, so the first delete gets 10, the next 11, and
     * overlapping deletes never share a tag.
     */
    private int deleteType = 10;
    /**
     * Last non-empty search term. It is added to load-more requests so later pages keep the same
     * filter, and initView and onRefresh clear it.
     */
    private String searchName;

    /**
     * Returns a new fragment on every call.
     */
    public static MotorcadeFragment getInstance() {
        return new MotorcadeFragment();
    }

    private static class Instance {
        static MotorcadeFragment mMotorcadeFragment = new MotorcadeFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_driver;
    }

    @Override
    public void initView() {
        // Reset the selection, paging and filter so a re-created view starts again from the first
        // unfiltered page.
        teams.clear();
        page = 1;
        searchName = null;
        mSwipeRefreshLayout.setOnRefreshListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mPresenter = new BasePresenterImpl(mContext, this, new BaseModelImpl());
        // mParams is shared by every request here, so each request clears it first; otherwise keys
        // such as name or code would carry over.
        mParams.clear();
        mParams.put("driverType", 1);
        mParams.put("page", page);
        mParams.put("q_userCode", UrlContent.USER_CODE);
        mPresenter.getPostData("http://ctms.example/api/v1/driver/driverSignList", mParams, 0);
    }

    @Override
    @OnClick({R.id.rl_search, R.id.tv_select})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_search:
                String routeName = et_route_name.getText().toString().trim();
                // Empty or whitespace-only input is ignored, and the current list and filter stay
                // as they are.
                if (!TextUtils.isEmpty(routeName)) {
                    searchName = routeName;
                    page = 1;
                    mParams.clear();
                    mParams.put("driverType", 1);
                    mParams.put("page", page);
                    mParams.put("name", routeName);
                    mParams.put("q_userCode", UrlContent.USER_CODE);
                    // Uses tag 1, the same tag as onRefresh. page is reset to 1, so later
                    // load-more requests continue from the filtered first page.
                    mPresenter.getPostData("http://ctms.example/api/v1/driver/driverSignList", mParams, 1);
                }
                break;
            case R.id.tv_select:
                // Batch path: the whole teams list is sent back wrapped in a RespBean.
                if (teams.isEmpty()) {
                    toastShow("请选择车队");
                } else {
                    DriverBean.RespBean respBean = new DriverBean.RespBean();
                    respBean.list = teams;
                    Intent intent = new Intent();
                    intent.putExtra("listBean", respBean);
                    intent.putExtra("driverType", "1");
                    // 1 << 3 | 6 is 8 | 6 = 14. This is the result code for both a batch pick and
                    // a single pick, each sent with driverType "1".
                    mActivity.setResult(1 << 3 | 6, intent);
                    mActivity.finish();
                }
                break;
        }
    }

    @Override
    public void success(String bean) {
        // A new adapter is built and every listener is registered again on each call, so the shown
        // rows become exactly this reply's list.
        DriverBean driverBean = JsonUtils.GsonToBean(bean, DriverBean.class);
        List<DriverBean.ListBean> list = driverBean.resp.list;
        mMotorcadeAdapter = new MotorcadeAdapter(list);
        mRecyclerView.setAdapter(mMotorcadeAdapter);
        // Load-more callbacks from the adapter arrive in onLoadMoreRequested.
        mMotorcadeAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mMotorcadeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<DriverBean.ListBean> data = adapter.getData();
                switch (view.getId()) {
                    case R.id.tv_delete:
                        DriverBean.ListBean item = data.get(position);
                        mParams.clear();
                        mParams.put("code", item.code);
                        // The row is stored under the current tag before the request is sent, and
                        // the post-increment gives the next delete a fresh tag.
                        deletes.put(deleteType, item);
                        mPresenter.getPostData("http://ctms.example/api/v1/driver/delete", mParams, deleteType++);
                        break;
                }
            }
        });
        mMotorcadeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<DriverBean.ListBean> data = adapter.getData();
                DriverBean.ListBean listBean = data.get(position);
                // A frozen team ("1") or a resting one (work_status "0") cannot take orders and
                // gets a toast instead. Any other row is returned alone as the result.
                if (listBean.is_freeze.equals("1")){
                    toastShow("该车队被冻结，无法接单");
                }else if (listBean.work_status.equals("0")){
                    toastShow("该车队正在休息，无法接单");
                }else {
                    Intent intent = new Intent();
                    intent.putExtra("listBean", listBean);
                    intent.putExtra("driverType", "1");
                    mActivity.setResult(1 << 3 | 6, intent);
                    mActivity.finish();
                }
            }
        });
        // If totalPages is 1 and page is 1, loading more ends at once. A reply with totalPages 0
        // ends it too.
        if (driverBean.resp.totalPages <= page) {
            mMotorcadeAdapter.loadMoreEnd();
        }
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // selector acts as a guard. While it is false, the checkbox selects or clears
                // every loaded row.
                if (!selector){
                    List<DriverBean.ListBean> data = mMotorcadeAdapter.getData();
                    if (b){
                        for (int i = 0; i < data.size(); i++) {
                            data.get(i).select = true;
                        }
                        // Appends all loaded rows to teams without clearing it first. Unchecking
                        // empties teams entirely.
                        teams.addAll(data);
                        mMotorcadeAdapter.notifyDataSetChanged();
                    }else {
                        for (int i = 0; i < data.size(); i++) {
                            data.get(i).select = false;
                        }
                        teams.clear();
                        mMotorcadeAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    public void refresh(String bean) {
        DriverBean driverBean = JsonUtils.GsonToBean(bean, DriverBean.class);
        List<DriverBean.ListBean> list = driverBean.resp.list;
        // A refresh reply that arrives before any adapter exists is handed to success, which
        // builds the adapter and wires its listeners.
        if (mMotorcadeAdapter == null) {
            success(bean);
            mSwipeRefreshLayout.setRefreshing(false);
            return;
        }
        // Replaces the rows. page keeps the value the caller set, which is 1 for both search and
        // pull-to-refresh.
        mMotorcadeAdapter.setNewData(list);
        mSwipeRefreshLayout.setRefreshing(false);
        if (driverBean.resp.totalPages <= page) {
            mMotorcadeAdapter.loadMoreEnd();
        }
    }

    @Override
    public void loadMore(String bean) {
        DriverBean driverBean = JsonUtils.GsonToBean(bean, DriverBean.class);
        List<DriverBean.ListBean> list = driverBean.resp.list;
        // page advances only when a page has arrived, so a failed load retries the same page.
        // Example: page 1 requests 2; the reply sets page to 2; if totalPages is 2, loading more
        // ends.
        page++;
        mMotorcadeAdapter.addData(list);
        if (driverBean.resp.totalPages <= page) {
            mMotorcadeAdapter.loadMoreEnd();
        } else {
            mMotorcadeAdapter.loadMoreComplete();
        }
    }

    @Override
    public void failed(String content) {
        mSwipeRefreshLayout.setRefreshing(false);
        // Only a pending load-more is marked as failed. page is left alone because loadMore never
        // ran.
        if (mMotorcadeAdapter != null && mMotorcadeAdapter.isLoading()) {
            mMotorcadeAdapter.loadMoreFail();
        }
    }

    @Override
    public void others(String bean, int type) {
        BaseBean baseBean = JsonUtils.GsonToBean(bean, BaseBean.class);
        toastShow(baseBean.resp.message);
        // Finds the deleted row by the reply's tag and drops the tag, so deletes only holds
        // requests still in flight.
        DriverBean.ListBean deleted = deletes.get(type);
        deletes.remove(type);
        if (deleted != null) {
            // Rows are matched by String.valueOf(code), not by position, so the right rows go even
            // if the list changed after the tap.
            String code = String.valueOf(deleted.code);
            List<DriverBean.ListBean> data = mMotorcadeAdapter.getData();
            // Walks backwards so removing index i doesn't shift rows not yet visited. Every row
            // with this code is removed.
            for (int i = data.size() - 1; i >= 0; i--) {
                if (code.equals(String.valueOf(data.get(i).code))) {
                    mMotorcadeAdapter.remove(i);
                }
            }
            for (int i = teams.size() - 1; i >= 0; i--) {
                if (code.equals(String.valueOf(teams.get(i).code))) {
                    teams.remove(i);
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh drops the search filter and goes back to the unfiltered first page.
        page = 1;
        searchName = null;
        mParams.clear();
        mParams.put("driverType", 1);
        mParams.put("page", page);
        mParams.put("q_userCode", UrlContent.USER_CODE);
        mPresenter.getPostData("http://ctms.example/api/v1/driver/driverSignList", mParams, 1);
    }

    @Override
    public void onLoadMoreRequested() {
        mParams.clear();
        mParams.put("driverType", 1);
        // Asks for the page after the last one received without changing page. loadMore advances
        // page when the reply arrives.
        mParams.put("page", page + 1);
        if (!TextUtils.isEmpty(searchName)) {
            mParams.put("name", searchName);
        }
        mParams.put("q_userCode", UrlContent.USER_CODE);
        mPresenter.getPostData("http://ctms.example/api/v1/driver/driverSignList", mParams, 2);
    }

}
