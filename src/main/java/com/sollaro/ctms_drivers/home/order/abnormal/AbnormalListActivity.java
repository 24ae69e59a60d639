/*
 * Shows the problems reported for one order as a list. The type extra chooses which endpoint is
 * used and which search key the code goes under: "0" uses the main-order total list, and any other
 * value uses the order-detail list. Each success response is parsed and shown through a new
 * AbnormalListAdapter.
 */
package com.sollaro.ctms_drivers.home.order.abnormal;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.sollaro.ctms_drivers.R;
import com.sollaro.ctms_drivers.bases.BaseModelImpl;
import com.sollaro.ctms_drivers.bases.BasePresenterImpl;
import com.sollaro.ctms_drivers.bases.BaseViewLoadingAndRefresh;
import com.sollaro.ctms_drivers.bases.BasesActivity;
import com.sollaro.ctms_drivers.tools.JsonUtils;

import java.util.List;

public class AbnormalListActivity extends BasesActivity implements BaseViewLoadingAndRefresh<String> {


    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private BasePresenterImpl mPresenter;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_abnormal_list;
    }

    @Override
    protected void initView() {
        appBar("异常列表");
        // type must be present, since equals is called on it below; code is sent as the search
        // value.
        String type = getIntent().getStringExtra("type");
        String code = getIntent().getStringExtra("code");
        setRecycleViewLayoutManager(mRecyclerView);
        mPresenter = new BasePresenterImpl(this, this,
                new BaseModelImpl());
        mParams.clear();
        // For example, type "0" with code C sends search_main_order_code=C to
        // orderAbnormalListTotal, and type "1" sends search_order_detail_code=C to
        // orderAbnormalList.
        if (type.equals("0")) {
            mParams.put("search_main_order_code", code);
            mPresenter.getPostData("https://api.transport.example/api/v1/order/orderAbnormalListTotal", mParams, 0);
        } else {
            mParams.put("search_order_detail_code", code);
            mPresenter.getPostData("https://api.transport.example/api/v1/order/orderAbnormalList", mParams, 0);
        }

    }

    @Override
    public void success(String bean) {
        // A response that arrives while the activity is finishing is dropped, so no adapter is
        // attached to a closing screen.
        if (!isFinishing()){
            AbnormalListBean abnormalListBean = JsonUtils.GsonToBean(bean, AbnormalListBean.class);
            List<AbnormalListBean.ListBean> list = abnormalListBean.resp.list;
            // A new adapter is built for each response, replacing any earlier list.
            AbnormalListAdapter abnormalListAdapter = new AbnormalListAdapter(list);
            mRecyclerView.setAdapter(abnormalListAdapter);
        }
    }

    @Override
    public void refresh(String bean) {

    }


    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    public void onRefresh() {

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
