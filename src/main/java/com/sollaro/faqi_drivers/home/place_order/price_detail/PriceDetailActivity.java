/*
 * Shows the price breakdown screen. It reads the PlaceOrderBean passed in the launching intent
 * under the extra "bean" and lists that bean's detailList entries in a RecyclerView through
 * PriceDetailAdapter.
 */
package com.sollaro.faqi_drivers.home.place_order.price_detail;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.sollaro.faqi_drivers.R;
import com.sollaro.faqi_drivers.bases.BasesActivity;
import com.sollaro.faqi_drivers.home.place_order.PlaceOrderBean;

import java.util.List;

/**
 * @description: 价格明细
 */

public class PriceDetailActivity extends BasesActivity {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_price_detail;
    }

    @Override
    protected void initView() {
        appBar("价格明细");
        setRecycleViewLayoutManager(mRecyclerView);
        // The caller must put a Serializable PlaceOrderBean under "bean"; if it is absent,
        // getSerializableExtra returns null and the next line throws.
        PlaceOrderBean bean = (PlaceOrderBean) getIntent().getSerializableExtra("bean");
        List<PlaceOrderBean.DetailList> detailList = bean.detailList;
        PriceDetailAdapter priceDetailAdapter = new PriceDetailAdapter(detailList);
        mRecyclerView.setAdapter(priceDetailAdapter);
    }
}
