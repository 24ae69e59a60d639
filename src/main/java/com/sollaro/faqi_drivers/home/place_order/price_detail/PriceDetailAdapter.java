/*
 * Binds each PlaceOrderBean.DetailList entry to one item_price_detail row, showing its cargo name
 * and its driver freight with a yuan sign in front.
 */
package com.sollaro.faqi_drivers.home.place_order.price_detail;

import android.support.annotation.Nullable;

import com.sollaro.faqi_drivers.R;
import com.sollaro.faqi_drivers.home.place_order.PlaceOrderBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PriceDetailAdapter extends BaseQuickAdapter<PlaceOrderBean.DetailList, BaseViewHolder> {
    public PriceDetailAdapter(@Nullable List<PlaceOrderBean.DetailList> data) {
        super(R.layout.item_price_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlaceOrderBean.DetailList item) {
        helper.setText(R.id.tv_text1, item.cargoName);
        // The amount is joined as it is, with no number formatting, so a freight of 12.5 shows as
        // "¥ 12.5".
        helper.setText(R.id.tv_text2, "¥ " + item.driverFreight);
    }
}
