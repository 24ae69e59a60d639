/*
 * Lets the user pick a station from a paged list that the trunk logistics list endpoint returns,
 * and hands the choice back to the caller. initView requests page 1 and success builds the adapter
 * from the reply; pull-to-refresh resets to page 1 and replaces the rows in refresh; reaching the
 * list end increments page and appends rows in loadMore. All three paths share page, and failed
 * rolls it back after a failed load-more. Tapping a row returns that ListBean as the "listBean"
 * extra and closes the screen.
 */
package com.sollaro.faqi_drivers.home.place_order.arrive_station;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.sollaro.faqi_drivers.R;
import com.sollaro.faqi_drivers.bases.BaseModelImpl;
import com.sollaro.faqi_drivers.bases.BasePresenterImpl;
import com.sollaro.faqi_drivers.bases.BaseViewLoadingAndRefresh;
import com.sollaro.faqi_drivers.bases.BasesActivity;
import com.sollaro.faqi_drivers.tools.JsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class ArriveStationActivity extends BasesActivity implements BaseViewLoadingAndRefresh<String> {

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private int page = 1;
    private ArriveStationAdapter mArriveStationAdapter;
    /**
     * Passed to setResult as the result code instead of RESULT_OK, so the caller must compare
     * resultCode with 22.
     */
    public static final int ARRIVE_STATION_CODE = 22;//选择物流公司  返回码


    private BasePresenterImpl mPresenter;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_arrive_station;
    }

    @Override
    protected void initView() {
        appBar("到站网点");
        setRecycleViewLayoutManager(mRecyclerView);

        mSwipeRefreshLayout.setOnRefreshListener(this);

        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        String url = "http://logistics.example/api/v1";
        // mParams is cleared before every request, so the request body carries only the page
        // number.
        mParams.clear();
        mParams.put("page", page);

        // Tag 0 marks the first load; onRefresh sends tag 1 and onLoadMoreRequested sends tag 2.
        mPresenter.getPostData(url + "/commonLogisticsInfo/trunkLogisticsList", mParams, 0);
    }

    @Override
    public void success(String bean) {
        ArriveStationBean arriveStationBean = JsonUtils.GsonToBean(bean, ArriveStationBean.class);
        List<ArriveStationBean.ListBean> list = arriveStationBean.resp.list;
        // A new adapter is built on every call, so the item and load-more listeners are attached
        // again each time.
        mArriveStationAdapter = new ArriveStationAdapter(list);
        mRecyclerView.setAdapter(mArriveStationAdapter);
        mArriveStationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<ArriveStationBean.ListBean> data = adapter.getData();
                ArriveStationBean.ListBean listBean = data.get(position);
                Intent intent = new Intent();
                intent.putExtra("listBean", listBean);
                setResult(ARRIVE_STATION_CODE, intent);
                finish();
            }
        });
        mArriveStationAdapter.setOnLoadMoreListener(this, mRecyclerView);

        // Stops further load-more calls once the current page reaches the last one; for example,
        // totalPages 1 with page 1, or an empty result reporting 0 pages, ends paging at once.
        if (arriveStationBean.resp.totalPages <= page) {
            mArriveStationAdapter.loadMoreEnd();
        }

    }

    @Override
    public void refresh(String bean) {
        mSwipeRefreshLayout.setRefreshing(false);
        // If the first load never produced an adapter, a refresh reply is handled as a first load
        // instead.
        if (mArriveStationAdapter == null) {
            success(bean);
            return;
        }
        ArriveStationBean arriveStationBean = JsonUtils.GsonToBean(bean, ArriveStationBean.class);
        List<ArriveStationBean.ListBean> list = arriveStationBean.resp.list;
        // setNewData replaces the rows rather than appending them, which matches page having been
        // reset to 1.
        mArriveStationAdapter.setNewData(list);

        if (arriveStationBean.resp.totalPages <= page) {
            mArriveStationAdapter.loadMoreEnd();
        }

    }

    @Override
    public void loadMore(String bean) {
        ArriveStationBean arriveStationBean = JsonUtils.GsonToBean(bean, ArriveStationBean.class);
        List<ArriveStationBean.ListBean> list = arriveStationBean.resp.list;
        mArriveStationAdapter.addData(list);
        if (arriveStationBean.resp.totalPages <= page) {
            mArriveStationAdapter.loadMoreEnd();
        } else {
            // More pages remain, for example page 2 of 5, so the adapter is told this load
            // finished and may ask for the next page.
            mArriveStationAdapter.loadMoreComplete();
        }
    }

    @Override
    public void failed(String content) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (mArriveStationAdapter != null && mArriveStationAdapter.isLoading()) {
            // Undoes the increment from onLoadMoreRequested: if page 3 fails, page goes back to 2
            // and the retry asks for 3 again; a failed first load or refresh leaves page
            // unchanged.
            page--;
            mArriveStationAdapter.loadMoreFail();
        }
    }


    @Override
    public void others(String bean, int type) {

    }


    //加载更多
    @Override
    public void onLoadMoreRequested() {
        page++;
        mParams.clear();
        mParams.put("page", page);

        mPresenter.getPostData("http://logistics.example/api/v1/commonLogisticsInfo/trunkLogisticsList", mParams, 2);
    }

    //刷新
    @Override
    public void onRefresh() {
        page = 1;
        mParams.clear();
        mParams.put("page", page);

        mPresenter.getPostData("http://logistics.example/api/v1/commonLogisticsInfo/trunkLogisticsList", mParams, 1);
    }
}
