/*
 * Lists drivers from the driverSignList endpoint in a paged list with pull-to-refresh, and returns
 * either one clicked driver or the checked-all set to the hosting activity as its result. initView
 * creates the presenter and requests page one. success builds the adapter and wires row clicks,
 * delete buttons and the select-all checkbox, after which refresh and loadMore replace or append
 * rows. onRefresh, the search click and onLoadMoreRequested share the page counter and the saved
 * search name, so later pages keep the filter of the search that started them.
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

public class DriverFragment extends BasesFragment implements BaseViewLoadingAndRefresh<String> {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private BasePresenterImpl mPresenter;
    /**
     * Number of the last page requested. It starts at 1 and is compared with the server's
     * totalPages to stop load-more.
     */
    private int page = 1;
    /**
     * Name filter of the current search. Null means unfiltered, and onLoadMoreRequested adds it
     * only when it is non-empty.
     */
    private String mSearchName;
    private DriverAdapter mDriverAdapter;
    @BindView(R.id.et_route_name)
    EditText et_route_name;
    @BindView(R.id.checkbox)
    CheckBox checkbox;

    /**
     * Returns a new fragment on each call.
     */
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

        // Resets the selection, page and filter so a rebuilt view starts again at unfiltered page
        // one. Its request tag 0 differs from the 1 used by search and refresh and the 2 used by
        // load-more.
        drivers.clear();

        page = 1;
        mSearchName = null;

        mSwipeRefreshLayout.setOnRefreshListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mPresenter = new BasePresenterImpl(mContext, this, new BaseModelImpl());
        mParams.clear();
        mParams.put("driverType", 0, new boolean[0]);
        mParams.put("page", page, new boolean[0]);
        mParams.put("q_userCode", UrlContent.USER_CODE,new boolean[0]);
        mPresenter.getPostData("http://ctms.example/api/v1/driver/driverSignList", mParams, 0);
    }

    @OnClick({R.id.rl_search,R.id.tv_select})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_search://--- 搜索司机
                // Blank or whitespace-only input is ignored, which leaves the current list and
                // filter unchanged. A real search restarts at page 1 and stores the name so later
                // pages keep it.
                String trim = et_route_name.getText().toString().trim();
                if (!TextUtils.isEmpty(trim)) {
                    page = 1;
                    mParams.clear();
                    mParams.put("driverType", 0, new boolean[0]);
                    mParams.put("page", page, new boolean[0]);
                    mParams.put("name", trim,new boolean[0]);
                    mSearchName = trim;
                    mParams.put("q_userCode", UrlContent.USER_CODE,new boolean[0]);
                    mPresenter.getPostData("http://ctms.example/api/v1/driver/driverSignList", mParams, 1);
                }
                break;
            case R.id.tv_select://--- 选择司机
                // Only the select-all checkbox fills the selection, so unless it is checked this
                // shows the toast and returns nothing.
                if (drivers.isEmpty()){
                    toastShow("请选择司机");
                    return;
                }
                // Wraps the whole selection in a RespBean so it travels under the same listBean
                // key that a single-row click uses for one ListBean.
                DriverBean.RespBean respBean=new DriverBean.RespBean();
                respBean.list=drivers;
                Intent intent=new Intent();
                intent.putExtra("listBean",respBean);
                intent.putExtra("driverType","0");//--- 0: 司机，1:车队
                mActivity.setResult(DesignatedDriverActivity.DESIGNATED_DRIVER_CODE,intent);
                mActivity.finish();
                break;
        }
    }
    /**
     * Builds a new adapter from the response and attaches every listener to it, replacing any
     * earlier adapter and checkbox listener.
     */
    @Override
    public void success(String content) {
        DriverBean bean = JsonUtils.GsonToBean(content, DriverBean.class);
        List<DriverBean.ListBean> list = bean.resp.list;
        mDriverAdapter = new DriverAdapter(list);
        mRecyclerView.setAdapter(mDriverAdapter);
        mDriverAdapter.setOnLoadMoreListener(this, mRecyclerView);

        mDriverAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<DriverBean.ListBean> data = adapter.getData();
                switch (view.getId()){
                    case R.id.tv_delete:
                        mParams.clear();
                        // Tags the delete with position plus 10, so row 3 becomes 13 and stays
                        // apart from the list tags 0 to 2. others subtracts 10 to find the row
                        // again.
                        mParams.put("code",data.get(position).code,new boolean[0]);
                        mPresenter.getPostData("http://ctms.example/api/v1/driver/delete",mParams,position+10);
                        break;
                }
            }
        });

        mDriverAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<DriverBean.ListBean> data = adapter.getData();
                DriverBean.ListBean listBean = data.get(position);
                // Frozen drivers (is_freeze 1) are refused first, then resting ones (work_status
                // 0). Only a driver that passes both checks is returned, and the activity then
                // closes.
                if (listBean.is_freeze.equals("1")){
                    toastShow("该司机被冻结，无法接单");
                }else {
                    if (listBean.work_status.equals("0")){
                        toastShow("该司机正在休息，无法接单");
                    }else {
                        Intent intent=new Intent();
                        intent.putExtra("listBean",listBean);
                        intent.putExtra("driverType","0");//--- 0: 司机，1:车队
                        mActivity.setResult(DesignatedDriverActivity.DESIGNATED_DRIVER_CODE,intent);
                        mActivity.finish();
                    }
                }

            }
        });

        // With totalPages 1 and page 1, load-more is turned off at once, so a single-page list
        // never asks for page 2.
        if (bean.resp.totalPages <= page) {
            mDriverAdapter.loadMoreEnd();
        }
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Select-all marks only the rows loaded so far and copies them into the selection.
                // Unchecking clears both the flags and the selection. Nothing happens while
                // selector is true.
                if (!selector){
                    List<DriverBean.ListBean> data = mDriverAdapter.getData();
                    if (isChecked){
                        for (int i = 0; i < data.size(); i++) {
                            data.get(i).select=true;
                        }
                        drivers.clear();
                        drivers.addAll(data);
                        mDriverAdapter.notifyDataSetChanged();
                    }else {
                        for (int i = 0; i < data.size(); i++) {
                            data.get(i).select=false;
                        }
                        drivers.clear();
                        mDriverAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    private ArrayList<DriverBean.ListBean> drivers=new ArrayList<>();
    private boolean selector=false;

    @Override
    public void refresh(String content) {
        DriverBean bean = JsonUtils.GsonToBean(content, DriverBean.class);
        List<DriverBean.ListBean> list = bean.resp.list;
        // If no adapter exists yet, the response is handled as a first load so the list and its
        // listeners get built.
        if (mDriverAdapter == null) {
            success(content);
            mSwipeRefreshLayout.setRefreshing(false);
            return;
        }
        // Replaces the rows instead of appending, because refresh and search restart at page 1.
        mDriverAdapter.setNewData(list);
        mSwipeRefreshLayout.setRefreshing(false);
        if (bean.resp.totalPages <= page) {
            mDriverAdapter.loadMoreEnd();
        }
    }

    @Override
    public void loadMore(String content) {
        DriverBean bean = JsonUtils.GsonToBean(content, DriverBean.class);
        List<DriverBean.ListBean> list = bean.resp.list;
        mDriverAdapter.addData(list);
        // With totalPages 3, the adapter shows its end state once page 3 arrives. Before that, it
        // re-arms load-more for the next page.
        if (bean.resp.totalPages <= page) {
            mDriverAdapter.loadMoreEnd();
        } else {
            mDriverAdapter.loadMoreComplete();
        }
    }


    @Override
    public void failed(String content) {
        // A failed refresh only stops the spinner. A failed load-more steps page back, for example
        // from 3 to 2, so the retry asks for page 3 again.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        } else if (mDriverAdapter != null && mDriverAdapter.isLoading()) {
            page--;
            mDriverAdapter.loadMoreFail();
        }
    }

    @Override
    public void others(String content, int code) {
        BaseBean bean=JsonUtils.GsonToBean(content,BaseBean.class);
        toastShow(bean.resp.message);
        // The row is removed from the selection before the adapter drops it, because afterwards
        // that index points at the next row. ArrayList.remove of an item that is absent changes
        // nothing.
        drivers.remove(mDriverAdapter.getData().get(code-10));
        mDriverAdapter.remove(code-10);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh drops any search filter and reloads the unfiltered first page.
        page = 1;
        mSearchName = null;
        mParams.clear();
        mParams.put("driverType", 0, new boolean[0]);
        mParams.put("page", page, new boolean[0]);
        mParams.put("q_userCode", UrlContent.USER_CODE,new boolean[0]);
        mPresenter.getPostData("http://ctms.example/api/v1/driver/driverSignList", mParams, 1);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is incremented before the params are built, so they carry the next page number.
        // failed undoes this if the load fails.
        page++;
        mParams.clear();
        mParams.put("driverType", 0, new boolean[0]);
        mParams.put("page", page, new boolean[0]);
        if (!TextUtils.isEmpty(mSearchName)) {
            mParams.put("name", mSearchName, new boolean[0]);
        }
        mParams.put("q_userCode", UrlContent.USER_CODE,new boolean[0]);
        mPresenter.getPostData("http://ctms.example/api/v1/driver/driverSignList", mParams, 2);
    }
}
