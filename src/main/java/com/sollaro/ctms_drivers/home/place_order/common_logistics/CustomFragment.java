/*
 * Shows the user's saved logistics entries in a paged list that can be searched, refreshed,
 * extended, added to and deleted from, and hands a tapped entry back to the host activity. Every
 * request goes through one presenter with the shared mParams map, which is cleared and refilled
 * before each call, and an integer type tags each call. Page loads, searches and refreshes come
 * back through success, refresh or loadMore. Save and delete replies come back through others,
 * which tells them apart by type 11 or by 100 plus the row position. The page and mSearch fields
 * carry the paging state between a search or refresh and the later load-more calls.
 */
package com.sollaro.ctms_drivers.home.place_order.common_logistics;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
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
import com.sollaro.ctms_drivers.home.place_order.PlaceOrderBean;
import com.sollaro.ctms_drivers.map.ChooseAddressActivity;
import com.sollaro.ctms_drivers.tools.JsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * @功能摘要：自定义物流页面
 * @类名：CustomFragment
 */
public class CustomFragment extends BasesFragment implements BaseViewLoadingAndRefresh<String> {

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_route_name)
    EditText et_route_name;

    private CommonLogisticsActivity activity;
    private CommonLogisticsAdapter mCommonLogisticsAdapter;
    private BasePresenterImpl mPresenter;
    /**
     * Number of the page last requested; 1 after the first load, a search or a refresh, raised
     * before each load-more request and lowered again if that request fails.
     */
    private int page = 1;
    /**
     * Search text kept so that later load-more requests stay inside the same search; null after a
     * pull-to-refresh.
     */
    private String mSearch;
    private Intent intent;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_custom;
    }

    @Override
    public void initView() {
        // The host must be a CommonLogisticsActivity, since its title-bar text view and its result
        // code are used below.
        activity = (CommonLogisticsActivity) mActivity;
        // The host's right-hand text view is routed to this fragment's onClick, where it opens the
        // address picker to add an entry.
        activity.tv_right_text.setOnClickListener(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);

        mPresenter = new BasePresenterImpl(mContext, this, new BaseModelImpl());

        mParams.clear();
        mParams.put("page", page);
        // First page of the full list, with no search term, sent with request type 0.
        mPresenter.getData("https://ctms.example/api/v1/commonLogisticsInfo", mParams, 0);
    }

    @OnClick({R.id.rl_search})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_search:
                String route = et_route_name.getText().toString().trim();
                // An empty or blank search box does nothing, so the current list and paging stay
                // as they are.
                if (!TextUtils.isEmpty(route)) {
                    page = 1;
                    mSearch = route;
                    mParams.clear();
                    mParams.put("page", page);
                    mParams.put("search",route);
                    // A search starts again at page 1 and is sent with type 1, the same type
                    // pull-to-refresh uses.
                    mPresenter.getData("https://ctms.example/api/v1/commonLogisticsInfo", mParams, 1);
                }
                break;
            case R.id.tv_right_text:
                // An empty DetailList is passed so the address picker opens blank for a new entry;
                // its reply arrives in onActivityResult.
                PlaceOrderBean. DetailList detailList = new PlaceOrderBean. DetailList();
                intent = new Intent(mContext, ChooseAddressActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("info", detailList);
                startActivityForResult(intent, 110);
                break;
        }
    }

    @Override
    public void success(String bean) {
        // Builds a new adapter and new listeners from the response, replacing any adapter already
        // on the RecyclerView.
        LogisticsBean logisticsBean = JsonUtils.GsonToBean(bean, LogisticsBean.class);

        List<LogisticsBean.ListBean> list = logisticsBean.resp.list;

        mCommonLogisticsAdapter = new CommonLogisticsAdapter(list);
        mRecyclerView.setAdapter(mCommonLogisticsAdapter);
        mCommonLogisticsAdapter.setOnLoadMoreListener(this, mRecyclerView);

        mCommonLogisticsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<LogisticsBean.ListBean> data = adapter.getData();
                LogisticsBean.ListBean listBean = data.get(position);
                Intent intent = new Intent();
                intent.putExtra("listBean",listBean);
                // The host receives the chosen entry as listBean, and type is sent as the string
                // "1", not as an int.
                intent.putExtra("type","1");
                activity.setResult(CommonLogisticsActivity.COMMON_LOGISTICS_CODE,intent);
                activity.finish();
            }
        });

        mCommonLogisticsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.tv_delete:
                        List<LogisticsBean.ListBean> data = adapter.getData();
                        final LogisticsBean.ListBean listBean = data.get(position);
                        new AlertDialog.Builder(mContext).setTitle("提示")
                                .setMessage("确定删除吗？")
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {

                                    }
                                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                mParams.clear();
                                mParams.put("code", listBean.code);
                                // the request type carries the item position, offset by 100
                                mPresenter.getPostData("https://ctms.example/api/v1/commonLogisticsInfo/delete", mParams, 100 + position);
                            }
                        }).create().show();
                        break;
                }
            }
        });
        // Ends paging when no page is left; with totalPages 1 and page 1, load-more is switched
        // off at once.
        if (logisticsBean.resp.totalPages <= page) {
            mCommonLogisticsAdapter.loadMoreEnd();
        }
    }

    @Override
    public void refresh(String bean) {
        LogisticsBean logisticsBean = JsonUtils.GsonToBean(bean, LogisticsBean.class);

        List<LogisticsBean.ListBean> list = logisticsBean.resp.list;

        // With no adapter yet, for example after the first load failed, the response is shown
        // through success so the listeners get attached.
        if (mCommonLogisticsAdapter == null) {
            success(bean);
            mSwipeRefreshLayout.setRefreshing(false);
            return;
        }
        mCommonLogisticsAdapter.setNewData(list);
        mSwipeRefreshLayout.setRefreshing(false);
        if (logisticsBean.resp.totalPages <= page) {
            mCommonLogisticsAdapter.loadMoreEnd();
        }
    }

    @Override
    public void loadMore(String bean) {
        LogisticsBean logisticsBean = JsonUtils.GsonToBean(bean, LogisticsBean.class);

        List<LogisticsBean.ListBean> list = logisticsBean.resp.list;

        // New rows are appended; with totalPages 3 and page 3 paging ends, and with page 2 the
        // footer is reset so another page can be requested.
        mCommonLogisticsAdapter.addData(list);
        if (logisticsBean.resp.totalPages <= page) {
            mCommonLogisticsAdapter.loadMoreEnd();
        } else {
            mCommonLogisticsAdapter.loadMoreComplete();
        }
    }

    @Override
    public void failed(String content) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (mCommonLogisticsAdapter != null && mCommonLogisticsAdapter.isLoading()) {
            // Takes back the increment from onLoadMoreRequested, so the retry asks for the same
            // page and not the one after it.
            page--;
            mCommonLogisticsAdapter.loadMoreFail();
        }
    }

    @Override
    public void others(String bean, int type) {
        BaseBean baseBean = JsonUtils.GsonToBean(bean, BaseBean.class);
        // The server message is shown as a toast for every save or delete reply, whether or not it
        // succeeded.
        toastShow(baseBean.resp.message);
        if (type == 11 && baseBean.resp.returnCode.equals("SUCCESS")) {
            // After a save succeeds the list is reloaded from page 1 and the search is cleared, so
            // the new entry appears.
            onRefresh();
        }
        if (type >= 100 && baseBean.resp.returnCode.equals("SUCCESS")) {
            mCommonLogisticsAdapter.remove(type - 100);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, not requestCode 110, and data must then hold a
        // DetailList under "info".
        if (resultCode == ChooseAddressActivity.RETURN_CODE) {
            PlaceOrderBean.DetailList info = (PlaceOrderBean.DetailList) data.getSerializableExtra("info");
            mParams.clear();
            mParams.put("logisticsName", info.deliveryAddressName);
            mParams.put("address", info.deliveryAddress);
            mParams.put("linkPhone", info.consigneePhone);
            mParams.put("linkName", info.consigneeName);
            mParams.put("longitude", info.longitude);
            mParams.put("latitude", info.latitude);
            mParams.put("isDefault", info.choose);
            // The picked address, contact and coordinates are saved as a new entry with
            // logisticsType 0, and the reply comes back to others as type 11.
            mParams.put("logisticsType", 0);
            mPresenter.getPostData("https://ctms.example/api/v1/commonLogisticsInfo/save", mParams, 11);
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Pull-to-refresh drops any search, so later load-more pages come from the full list.
        mSearch = null;
        mParams.clear();
        mParams.put("page", page);
        mPresenter.getData("https://ctms.example/api/v1/commonLogisticsInfo", mParams, 1);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request is sent, and failed lowers it again if the request
        // does not succeed.
        page++;
        mParams.clear();
        mParams.put("page", page);
        if (!TextUtils.isEmpty(mSearch)) {
            mParams.put("search", mSearch);
        }
        mPresenter.getData("https://ctms.example/api/v1/commonLogisticsInfo", mParams, 2);
    }

}
