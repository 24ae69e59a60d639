/*
 * Shows the platform's trunk-line list in a swipe-refreshable, paged RecyclerView and hands the
 * chosen row back to the hosting CommonLogisticsActivity. Requests go through BasePresenterImpl
 * with a flag: 0 for the first load, 1 for search and swipe refresh, 2 for load-more. Replies come
 * back through success, refresh, loadMore or failed. The fields page and mSearch hold the query
 * state. Search and refresh reset page to 1, load-more increments it and re-sends the current
 * search, and a failed load-more rolls the increment back.
 */
package com.sollaro.ctms_drivers.home.place_order.common_logistics;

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
import com.sollaro.ctms_drivers.home.place_order.PlaceOrderBean;
import com.sollaro.ctms_drivers.home.place_order.arrive_station.ArriveStationAdapter;
import com.sollaro.ctms_drivers.home.place_order.arrive_station.ArriveStationBean;
import com.sollaro.ctms_drivers.map.ChooseAddressActivity;
import com.sollaro.ctms_drivers.tools.JsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

// 平台常用干线
public class SystemFragment extends BasesFragment implements BaseViewLoadingAndRefresh<String> {

    @BindView(R.id.et_route_name)
    EditText et_route_name;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private BasePresenterImpl mPresenter;
    private ArriveStationAdapter mArriveStationAdapter;
    /**
     * Page number last requested, compared against totalPages in each reply to decide whether more
     * pages remain.
     */
    private int page = 1;
    /**
     * Search text carried into later load-more requests; null means the list is unfiltered.
     */
    private String mSearch;
    private Intent intent;
    private CommonLogisticsActivity activity;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_system;
    }

    @Override
    public void initView() {
        // The host must be a CommonLogisticsActivity or this cast throws; row clicks use it to
        // return their result.
        activity = (CommonLogisticsActivity) mActivity;
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // 设置RecyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mPresenter = new BasePresenterImpl(mContext, this, new BaseModelImpl());
        // mParams is reused by every request in this class, so it is cleared first to drop keys
        // such as search left over from earlier calls.
        mParams.clear();
        mParams.put("page", page);
        mPresenter.getData("https://api.example/api/v1/commonLogisticsInfo/trunkLogisticsList", mParams, 0);

    }

    @OnClick({R.id.rl_search})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_search:
                String trim = et_route_name.getText().toString().trim();
                // Blank input does nothing, so the previous search and page stay in force.
                if (!TextUtils.isEmpty(trim)) {
                    page = 1;
                    mSearch = trim;
                    mParams.clear();
                    mParams.put("page", page);
                    mParams.put("search", trim);
                    mPresenter.getData("https://api.example/api/v1/commonLogisticsInfo/trunkLogisticsList", mParams, 1);
                }
                break;
            case R.id.tv_right_text: // 添加，先调整到地图页面
                PlaceOrderBean.DetailList detailList = new PlaceOrderBean.DetailList();
                intent = new Intent(mContext, ChooseAddressActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("info", detailList);
                startActivityForResult(intent, 110);
                break;
        }
    }


    @Override
    public void success(String content) {
        // Builds a fresh adapter from the reply, replacing any earlier rows, and attaches
        // load-more and row-click handling to it.
        ArriveStationBean mBean = JsonUtils.GsonToBean(content, ArriveStationBean.class);
        List<ArriveStationBean.ListBean> mList = mBean.resp.list;

        // 设置数据
        mArriveStationAdapter = new ArriveStationAdapter(mList);
        mRecyclerView.setAdapter(mArriveStationAdapter);
        mArriveStationAdapter.setOnLoadMoreListener(this, mRecyclerView);

        // 设置点击事件
        mArriveStationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's current data, so rows appended by loadMore or swapped
                // in by refresh are picked correctly.
                List<ArriveStationBean.ListBean> mList = adapter.getData();
                ArriveStationBean.ListBean listBean = mList.get(position);

                Intent intent = new Intent();
                intent.putExtra("listBean", listBean);
                intent.putExtra("type","2");
                // Returns the chosen row with type "2" under COMMON_LOGISTICS_CODE, then closes
                // the host activity.
                activity.setResult(CommonLogisticsActivity.COMMON_LOGISTICS_CODE, intent);
                activity.finish();
            }
        });

        // 设置分页
        if (mBean.resp.totalPages <= page) {
            // With totalPages 3 and page 3 no further page exists, so the load-more footer
            // switches to its end state; with page 1 it stays able to load.
            mArriveStationAdapter.loadMoreEnd();
        }

    }

    @Override
    public void failed(String content) {
        mSwipeRefreshLayout.setRefreshing(false);
        // Only a failed load-more rolls back page: if page goes from 2 to 3 and that load fails,
        // page returns to 2, so the next scroll asks for page 3 again.
        if (mArriveStationAdapter != null && mArriveStationAdapter.isLoading()) {
            page--;
            mArriveStationAdapter.loadMoreFail();
        }
    }

    @Override
    public void refresh(String content) {
        ArriveStationBean mBean = JsonUtils.GsonToBean(content, ArriveStationBean.class);
        List<ArriveStationBean.ListBean> mList = mBean.resp.list;

        // 设置数据
        if (mArriveStationAdapter == null) {
            // When no adapter exists yet, for example because the first load failed, the reply is
            // handled as a first load so that an adapter gets built.
            success(content);
            mSwipeRefreshLayout.setRefreshing(false);
            return;
        }
        mArriveStationAdapter.setNewData(mList);
        mSwipeRefreshLayout.setRefreshing(false);

        // 设置分页
        if (mBean.resp.totalPages <= page) {
            mArriveStationAdapter.loadMoreEnd();
        }

    }

    @Override
    public void loadMore(String content) {
        // Appends the next page; the adapter must already exist, since the load-more listener is
        // attached only in success.
        ArriveStationBean mBean = JsonUtils.GsonToBean(content, ArriveStationBean.class);
        List<ArriveStationBean.ListBean> mList = mBean.resp.list;

        // 设置数据
        mArriveStationAdapter.addData(mList);

        // 设置分页
        if (mBean.resp.totalPages <= page) {
            // 加载完毕
            mArriveStationAdapter.loadMoreEnd();
        } else {
            // 加载更多
            mArriveStationAdapter.loadMoreComplete();
        }


    }

    @Override
    public void others(String content, int flag) {
        BaseBean baseBean = JsonUtils.GsonToBean(content, BaseBean.class);
        toastShow(baseBean.resp.message);
        // Flag 11 with a SUCCESS code reloads the list from page 1.
        if (flag == 11 && baseBean.resp.returnCode.equals("SUCCESS")) {
            onRefresh();
        }

        // 删除某一封返回值
        if (flag >= 100 && baseBean.resp.returnCode.equals("SUCCESS")) {
            // Flags from 100 up encode a row index, so flag 104 removes row 4 once the server
            // reports SUCCESS.
            mArriveStationAdapter.remove(flag - 100);
        }

    }

    @Override
    public void onRefresh() {
        page = 1;
        // Swipe refresh drops any search, so the list returns to the unfiltered first page.
        mSearch = null;
        mParams.clear();
        mParams.put("page", page);
        mPresenter.getData("https://api.example/api/v1/commonLogisticsInfo/trunkLogisticsList", mParams, 1);
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances before sending; failed undoes this if the request fails.
        page++;
        mParams.clear();
        mParams.put("page", page);
        if (!TextUtils.isEmpty(mSearch)) {
            mParams.put("search", mSearch);
        }
        mPresenter.getData("https://api.example/api/v1/commonLogisticsInfo/trunkLogisticsList", mParams, 2);
    }

}
