/*
 * Binds each station entry to an item_common_logistics row, with name and phone on one line and
 * the address below.
 */
package com.sollaro.faqi_drivers.home.place_order.arrive_station;

import android.support.annotation.Nullable;

import com.sollaro.faqi_drivers.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ArriveStationAdapter extends BaseQuickAdapter<ArriveStationBean.ListBean, BaseViewHolder> {

    public ArriveStationAdapter(@Nullable List<ArriveStationBean.ListBean> data) {
        super(R.layout.item_common_logistics, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArriveStationBean.ListBean item) {
        helper.addOnClickListener(R.id.tv_delete);
        // Three spaces separate the two values, as in "A   123"; a null field shows as the text
        // "null" through string concatenation.
        helper.setText(R.id.tv_name, item.logisticsName + "   " + item.logisticsPhone);
        helper.setText(R.id.tv_site, item.logisticsAddress);
        // Passing false hides rl_layout with GONE; it is set on every bind because rows are
        // recycled.
        helper.setGone(R.id.rl_layout,false);
    }
}
