/*
 * Fills one item_order_info_cargo row for each ContentList entry, writing its name, count, weight
 * and volume as text.
 */
package com.sollaro.ctms_drivers.home.order.order_info;

import android.support.annotation.Nullable;

import com.sollaro.ctms_drivers.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OrderInfoCargoAdapter extends BaseQuickAdapter<OrderInfoBean.ContentList, BaseViewHolder>{


    public OrderInfoCargoAdapter(@Nullable List<OrderInfoBean.ContentList> data) {
        super(R.layout.item_order_info_cargo, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderInfoBean.ContentList item) {
        helper.setText(R.id.tv_name, item.cargo_name);
        // cargo_number is a String, so this call picks the text overload; an int here would be
        // read as a string resource id.
        helper.setText(R.id.tv_count, item.cargo_number);
        helper.setText(R.id.tv_weight, item.weight+"");
        helper.setText(R.id.tv_volume, item.volume+"");
    }
}
