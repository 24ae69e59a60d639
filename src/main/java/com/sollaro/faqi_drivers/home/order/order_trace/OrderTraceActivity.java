/*
 * Shows the trace history of one order as a vertical list. initView reads the order code passed in
 * the launching intent under "code" and posts it as search_order_code to the order-trace endpoint.
 * success turns the returned JSON into an OrderTraceBean and hands its resp.list to a new
 * OrderTraceAdapter. The list stays empty until success runs; refresh, loadMore, failed and others
 * do nothing here.
 */
package com.sollaro.faqi_drivers.home.order.order_trace;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.sollaro.faqi_drivers.R;
import com.sollaro.faqi_drivers.bases.BaseModelImpl;
import com.sollaro.faqi_drivers.bases.BasePresenterImpl;
import com.sollaro.faqi_drivers.bases.BaseView;
import com.sollaro.faqi_drivers.bases.BasesActivity;
import com.sollaro.faqi_drivers.tools.JsonUtils;

import java.util.List;

public class OrderTraceActivity extends BasesActivity implements BaseView<String> {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Override
    protected int getContentViewX() {
        return R.layout.activity_order_trance;
    }

    @Override
    protected void initView() {
        appBar("订单轨迹");
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);



        String code = getIntent().getStringExtra("code");
        BasePresenterImpl presenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // mParams is inherited from the base activity, so it is cleared first to drop any keys
        // left over from an earlier request.
        mParams.clear();
        mParams.put("search_order_code", code);
        presenter.getPostData("http://api.example/api/v1/order/orderTraceList", mParams, 0);
    }

    @Override
    public void success(String bean) {
        // Parsing and binding are skipped once the screen is closing, because the reply can arrive
        // after the user has already left.
        if (isFinishing()) return;
        OrderTraceBean orderTraceBean = JsonUtils.GsonToBean(bean, OrderTraceBean.class);
        List<OrderTraceBean.ListBean> list = orderTraceBean.resp.list;

        OrderTraceAdapter orderTraceAdapter = new OrderTraceAdapter(list);
        mRecyclerView.setAdapter(orderTraceAdapter);


    }

    @Override
    public void refresh(String bean) {

    }

    @Override
    public void loadMore(String bean) {

    }

    @Override
    public void failed(String content) {

    }

    @Override
    public void others(String bean, int type) {

    }
}
