/*
 * Shows a paged, searchable list of drivers fetched by POST through a presenter, and hands the
 * chosen driver or drivers back to the hosting activity as its result. initView sends the first
 * page request, and replies come back through success, refresh, loadMore, others and failed, which
 * build or update the adapter. The page counter, searchName and the shared mParams map are reused
 * across search, pull-to-refresh and load-more, so each follow-up request carries the right filter
 * and page number. Tapping an available driver finishes with that one driver, while the select-all
 * checkbox fills drivers for the select button.
 */
package com.sollaro.faqi_drivers.home.order.designated_driver;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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

import java.util.ArrayList;
import java.util.List;

public class DriverFragment extends BasesFragment implements BaseViewLoadingAndRefresh<String> {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.et_route_name)
    EditText et_route_name;
    private BasePresenterImpl mPresenter;
    private DriverAdapter mDriverAdapter;
    /**
     * One-based number of the last page requested. It is reset to 1 by refresh and search, raised
     * before each load-more, and lowered again when a load-more fails.
     */
    private int page = 1;
    /**
     * Name filter of the last search, or null for no filter. Load-more re-sends it, and
     * pull-to-refresh clears it.
     */
    private String searchName;
    /**
     * Drivers collected for a multi-driver result. Only the select-all checkbox fills this list,
     * and deletes trim it.
     */
    private ArrayList<DriverBean.ListBean> drivers = new ArrayList<>();

    public static DriverFragment getInstance() {
        return new DriverFragment();
    }

    static class Instance {
        static DriverFragment mDriverFragment = new DriverFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_driver;
    }

    @Override
    public void initView() {
        // Resets the list state so a re-created view starts at page 1 with no filter and nothing
        // selected.
        drivers.clear();
        page = 1;
        searchName = null;
        mSwipeRefreshLayout.setOnRefreshListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mPresenter = new BasePresenterImpl(mContext, this, new BaseModelImpl());
        // mParams is shared by every request, so it is cleared first to drop keys such as "name"
        // or "code" left over from an earlier call.
        mParams.clear();
        mParams.put("driverType", 0);
        mParams.put("page", page);
        mParams.put("q_userCode", UrlContent.USER_CODE);
        mPresenter.getPostData("http://ctms.example/api/v1/driver/driverSignList", mParams, 0);
    }

    private boolean selector = false;

    @OnClick({R.id.rl_search, R.id.tv_select})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.rl_search://搜索
                String request = et_route_name.getText().toString().trim();
                // Empty or whitespace-only input sends nothing, so the current list and filter
                // stay as they are.
                if (!TextUtils.isEmpty(request)) {
                    page = 1;
                    mParams.clear();
                    mParams.put("driverType", 0);
                    mParams.put("page", page);
                    mParams.put("name", request);
                    searchName = request;
                    mParams.put("q_userCode", UrlContent.USER_CODE);
                    // Uses the same tag 1 as pull-to-refresh, so the search result replaces the
                    // list instead of being appended.
                    mPresenter.getPostData("http://ctms.example/api/v1/driver/driverSignList", mParams, 1);
                }
                break;
            case R.id.tv_select://选择司机
                // drivers stays empty unless select-all was checked, so the button only shows a
                // warning here.
                if (drivers.isEmpty()) {
                    toastShow("请选择司机");
                    return;
                }
                // The whole selection is wrapped in a RespBean so it travels as a single extra,
                // alongside the same driverType used for a single pick.
                DriverBean.RespBean respBean = new DriverBean.RespBean();
                respBean.list = drivers;
                Intent intent = new Intent();
                intent.putExtra("listBean", respBean);
                intent.putExtra("driverType", "0");
                mActivity.setResult(DesignatedDriverActivity.DESIGNATED_DRIVER_CODE, intent);
                mActivity.finish();
                break;
        }
    }

    @BindView(R.id.checkbox)
    CheckBox checkbox;

    @Override
    public void success(String bean) {
        // Each reply handled here builds a new adapter and registers every listener again,
        // replacing whatever was there before.
        DriverBean driverBean = JsonUtils.GsonToBean(bean, DriverBean.class);
        List<DriverBean.ListBean> list = driverBean.resp.list;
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
                        //类型为 10 + 位置，在 others 中据此移除该条目
                        mPresenter.getPostData("http://ctms.example/api/v1/driver/delete", mParams, 10 + position);
                        break;
                }
            }
        });
        mDriverAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<DriverBean.ListBean> data = adapter.getData();
                DriverBean.ListBean listBean = data.get(position);
                // The frozen check comes first, so a driver who is both frozen and resting gets
                // the frozen message. Only a driver passing both checks is returned.
                if (listBean.is_freeze.equals("1")) {
                    toastShow("该司机被冻结，无法接单");
                } else if (listBean.work_status.equals("0")) {
                    toastShow("该司机正在休息，无法接单");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("listBean", listBean);
                    intent.putExtra("driverType", "0");
                    mActivity.setResult(DesignatedDriverActivity.DESIGNATED_DRIVER_CODE, intent);
                    mActivity.finish();
                }
            }
        });

        // With totalPages 3, load-more stays active while page is 1 or 2. Once page reaches 3, the
        // adapter shows its end state and stops requesting more.
        if (driverBean.resp.totalPages <= page) {
            mDriverAdapter.loadMoreEnd();
        }

        // Checking the box marks every row now loaded as selected and copies them into drivers.
        // Unchecking clears both, and rows from pages loaded later are not affected.
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (!selector) {
                    List<DriverBean.ListBean> rsg = mDriverAdapter.getData();
                    if (b) {
                        for (int i = 0; i < rsg.size(); i++) {
                            rsg.get(i).select = true;
                        }
                        drivers.clear();
                        drivers.addAll(rsg);
                        mDriverAdapter.notifyDataSetChanged();
                    } else {
                        for (int i = 0; i < rsg.size(); i++) {
                            rsg.get(i).select = false;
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
        DriverBean driverBean = JsonUtils.GsonToBean(bean, DriverBean.class);
        List<DriverBean.ListBean> list = driverBean.resp.list;
        // If a refresh reply arrives before any adapter exists, for example a search answered
        // before the first load, it falls back to success to build the list.
        if (mDriverAdapter == null) {
            success(bean);
            mSwipeRefreshLayout.setRefreshing(false);
            return;
        }
        // setNewData replaces all rows, so pages appended earlier are dropped along with the old
        // results.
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
        // The new page is appended after the rows already shown.
        mDriverAdapter.addData(list);
        if (driverBean.resp.totalPages <= page) {
            mDriverAdapter.loadMoreEnd();
        } else {
            // loadMoreComplete re-arms the load-more trigger so scrolling to the end asks for the
            // next page.
            mDriverAdapter.loadMoreComplete();
        }
    }

    @Override
    public void others(String bean, int type) {
        BaseBean baseBean = JsonUtils.GsonToBean(bean, BaseBean.class);
        toastShow(baseBean.resp.message);
        // The tag is turned back into a row index, so tag 13 becomes index 3. The row is removed
        // from drivers while it can still be read from the adapter, and only then from the adapter
        // itself.
        drivers.remove(mDriverAdapter.getData().get(type - 10));
        mDriverAdapter.remove(type - 10);
    }

    @Override
    public void failed(String bean) {
        mSwipeRefreshLayout.setRefreshing(false);
        // Only a failed load-more needs undoing. A failed refresh or search just stops the
        // spinner.
        if (mDriverAdapter != null && mDriverAdapter.isLoading()) {
            // Undoes the increment from onLoadMoreRequested so a retry asks for the same page: a
            // failed page 2 drops back to 1, and the retry raises it to 2 again.
            page--;
            mDriverAdapter.loadMoreFail();
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        searchName = null;
        mParams.clear();
        mParams.put("driverType", 0);
        mParams.put("page", page);
        mParams.put("q_userCode", UrlContent.USER_CODE);
        mPresenter.getPostData("http://ctms.example/api/v1/driver/driverSignList", mParams, 1);
    }

    @Override
    public void onLoadMoreRequested() {
        // The counter is raised before the request is built, and failed lowers it if the request
        // does not succeed.
        page++;
        mParams.clear();
        mParams.put("driverType", 0);
        mParams.put("page", page);
        // Re-sends the active search filter so later pages stay within the search results.
        if (searchName != null) {
            mParams.put("name", searchName);
        }
        mParams.put("q_userCode", UrlContent.USER_CODE);
        mPresenter.getPostData("http://ctms.example/api/v1/driver/driverSignList", mParams, 2);
    }
}
