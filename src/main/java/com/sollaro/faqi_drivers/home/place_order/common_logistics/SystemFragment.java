/*
 * Shows a paged list of trunk logistics entries from the list endpoint, lets the user filter it by
 * route text, and hands a tapped entry back to the hosting CommonLogisticsActivity as its result.
 * The fields page and mSearch are shared by search, pull-to-refresh and load-more. Search and
 * refresh reset page to 1, load-more advances it, and each request rebuilds mParams from these
 * fields, so every next-page request repeats the current filter. Each response's totalPages is
 * compared with page to decide whether more pages can be loaded.
 */
package com.sollaro.faqi_drivers.home.place_order.common_logistics;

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
import com.sollaro.faqi_drivers.home.place_order.PlaceOrderBean;
import com.sollaro.faqi_drivers.home.place_order.arrive_station.ArriveStationAdapter;
import com.sollaro.faqi_drivers.home.place_order.arrive_station.ArriveStationBean;
import com.sollaro.faqi_drivers.map.ChooseAddressActivity;
import com.sollaro.faqi_drivers.tools.JsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class SystemFragment extends BasesFragment implements BaseViewLoadingAndRefresh<String> {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.et_route_name)
    EditText et_route_name;

    private BasePresenterImpl mPresenter;
    private ArriveStationAdapter mArriveStationAdapter;
    private CommonLogisticsActivity activity;
    private Intent intent;

    /**
     * One-based number of the last page requested; it is raised before a load-more request and
     * lowered again in failed if that request fails.
     */
    private int page = 1;
    /**
     * Current search text, or null after a pull-to-refresh; load-more adds it to the request only
     * when it is non-empty.
     */
    private String mSearch;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_system;
    }

    @Override
    public void initView() {
        // The cast requires this fragment to be hosted by CommonLogisticsActivity; the item click
        // listener uses it to set the result and close.
        activity = (CommonLogisticsActivity) mActivity;

        mSwipeRefreshLayout.setOnRefreshListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        mPresenter = new BasePresenterImpl(mContext, this, new BaseModelImpl());
        // mParams is shared by every request, so it is cleared before each one to drop keys such
        // as search left over from an earlier call.
        mParams.clear();
        mParams.put("page", page);
        mPresenter.getData("https://api.freight.example/api/v1/commonLogisticsInfo/trunkLogisticsList", mParams, 0);

    }

    @Override
    @OnClick(2131296617)
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_search:
                //搜索
                String search = et_route_name.getText().toString().trim();
                // Blank text does nothing, so the current list and filter stay; only
                // pull-to-refresh clears mSearch.
                if (!TextUtils.isEmpty(search)) {
                    page = 1;
                    mSearch = search;
                    mParams.clear();
                    mParams.put("page", page);
                    mParams.put("search", search);
                    mPresenter.getData("https://api.freight.example/api/v1/commonLogisticsInfo/trunkLogisticsList", mParams, 1);
                }

                break;
            case R.id.tv_right_text:
                //新增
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
        ArriveStationBean mArriveStationBean = JsonUtils.GsonToBean(content, ArriveStationBean.class);
        final List<ArriveStationBean.ListBean> data = mArriveStationBean.resp.list;
        // A new adapter is built on each call, so the load-more and item click listeners are
        // attached to it here.
        mArriveStationAdapter = new ArriveStationAdapter(data);
        mRecyclerView.setAdapter(mArriveStationAdapter);

        mArriveStationAdapter.setOnLoadMoreListener(this, mRecyclerView);

        mArriveStationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<ArriveStationBean.ListBean> data = adapter.getData();
                ArriveStationBean.ListBean listBean = data.get(position);

                Intent intent = new Intent();
                intent.putExtra("listBean", listBean);
                intent.putExtra("type", "2");//干线物流
                // The chosen entry goes back in the host activity's result under key listBean, and
                // the whole host closes, not just this fragment.
                activity.setResult(CommonLogisticsActivity.COMMON_LOGISTICS_CODE, intent);
                activity.finish();
            }
        });

        // Example: totalPages 1 with page 1 ends loading at once; totalPages 3 with page 1 leaves
        // load-more active.
        if (mArriveStationBean.resp.totalPages <= page) {
            mArriveStationAdapter.loadMoreEnd(); //设置全部加载完成状态
        }
    }

    @Override
    public void failed(String content) {
        mSwipeRefreshLayout.setRefreshing(false);
        // Only a failed load-more is rolled back: page goes from 3 to 2, so the next load-more
        // asks for page 3 again.
        if (mArriveStationAdapter != null && mArriveStationAdapter.isLoading()) {
            page--;
            mArriveStationAdapter.loadMoreFail();
        }
    }

    @Override
    public void others(String content, int index) {
        BaseBean baseBean = JsonUtils.GsonToBean(content, BaseBean.class);
        toastShow(baseBean.resp.message);
        // Index 11 with a SUCCESS code reloads the first page without a filter.
        if (index == 11 && baseBean.resp.returnCode.equals("SUCCESS")) {
            this.onRefresh();
        }

        // Indexes from 100 up carry a row position: index 103 with SUCCESS removes row 3.
        if (index >= 100 && baseBean.resp.returnCode.equals("SUCCESS")) {
            mArriveStationAdapter.remove(index - 100);
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        mSearch = null;
        mParams.clear();
        mParams.put("page", page);
        mPresenter.getData("https://api.freight.example/api/v1/commonLogisticsInfo/trunkLogisticsList", mParams, 1);
    }

    @Override
    public void refresh(String content) {
        // Before the first list is shown there is no adapter to update, so the full setup in
        // success runs instead.
        if (mArriveStationAdapter == null) {
            success(content);
            mSwipeRefreshLayout.setRefreshing(false);
            return;
        }
        ArriveStationBean mArriveStationBean = JsonUtils.GsonToBean(content, ArriveStationBean.class);
        final List<ArriveStationBean.ListBean> data = mArriveStationBean.resp.list;
        mArriveStationAdapter.setNewData(data);

        mSwipeRefreshLayout.setRefreshing(false);
        if (mArriveStationBean.resp.totalPages <= page) {
            mArriveStationAdapter.loadMoreEnd(); //设置全部加载完成状态
        }
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        mParams.clear();
        mParams.put("page", page);
        if (!TextUtils.isEmpty(mSearch)) {
            mParams.put("search", mSearch);
        }
        mPresenter.getData("https://api.freight.example/api/v1/commonLogisticsInfo/trunkLogisticsList", mParams, 2);
    }

    @Override
    public void loadMore(String content) {
        ArriveStationBean mArriveStationBean = JsonUtils.GsonToBean(content, ArriveStationBean.class);
        final List<ArriveStationBean.ListBean> data = mArriveStationBean.resp.list;
        mArriveStationAdapter.addData(data);

        // Example: after page 3 of 3 loading stops for good; after page 2 of 3 the adapter marks
        // this page done and waits for the next scroll.
        if (mArriveStationBean.resp.totalPages <= page) {
            mArriveStationAdapter.loadMoreEnd(); //设置全部加载完成状态
        } else {
            mArriveStationAdapter.loadMoreComplete();
        }
    }

}
