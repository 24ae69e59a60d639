/*
 * Shows the trace history of one order as a vertical list. initView reads the order code from the
 * launching intent and posts it to the trace endpoint through a presenter. success parses the JSON
 * reply into OrderTraceBean and hands its list to a new OrderTraceAdapter. The other BaseView
 * callbacks are empty, so a failed request leaves the list blank.
 */
package com.sollaro.ctms_drivers.home.order.order_trace;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.sollaro.ctms_drivers.R;
import com.sollaro.ctms_drivers.bases.BaseModelImpl;
import com.sollaro.ctms_drivers.bases.BasePresenterImpl;
import com.sollaro.ctms_drivers.bases.BaseView;
import com.sollaro.ctms_drivers.bases.BasesActivity;
import com.sollaro.ctms_drivers.tools.JsonUtils;

import java.util.List;

/**
 * 订单轨迹 activity
 */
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
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        // The caller must put the order code under the key "code"; it becomes the
        // search_order_code request parameter.
        String code = getIntent().getStringExtra("code");

        // 调用接口
        BasePresenterImpl presenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // mParams is inherited from the base activity, so it is cleared first to drop entries left
        // by any earlier request.
        mParams.clear();
        mParams.put("search_order_code", code);
        presenter.getPostData("http://api.example/api/v1/order/orderTraceList", mParams, 0);
    }

    @Override
    public void success(String bean) {
        // Binding is skipped when the activity is already finishing, since the reply can arrive
        // after the user has left.
        if (!isFinishing()) {
            OrderTraceBean orderTraceBean = JsonUtils.GsonToBean(bean, OrderTraceBean.class);
            List<OrderTraceBean.ListBean> list = orderTraceBean.resp.list;
            OrderTraceAdapter adapter = new OrderTraceAdapter(list);
            mRecyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void failed(String content) {

    }

    @Override
    public void refresh(String bean) {

    }

    @Override
    public void loadMore(String bean) {

    }

    @Override
    public void others(String bean, int type) {

    }
}
