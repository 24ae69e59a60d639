/*
 * Binds each stored order record to one row of the item_get_order layout. Each row shows the
 * reserve time, start location, cost, destination and total distance. The midway-stop icon and
 * label show only when the order count is not the string "0".
 */
package com.sollaro.ctms_drivers.home.get_order;

import android.support.annotation.Nullable;

import com.sollaro.ctms_drivers.R;
import com.sollaro.ctms_drivers.dao.ReceiverDao;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 抢单界面的适配器
 */

public class GetOrderAdapter extends BaseQuickAdapter<ReceiverDao, BaseViewHolder> {

    public GetOrderAdapter(@Nullable List<ReceiverDao> data) {
        super(R.layout.item_get_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReceiverDao item) {
        helper.setText(R.id.tv_order_time, item.getReserveTime());
        helper.setText(R.id.tv_commence_site, item.getLocationName());
        helper.setText(R.id.tv_money, "费用 :  ¥ " + item.getUpstreamCost());
        helper.setText(R.id.tv_destination, item.getDestination());
        // The comparison is on strings, so only exactly "0" hides both views; a count of 2 shows
        // them and reads "2 个中途站".
        helper.setGone(R.id.iv_image, !item.getOrderCount().equals("0"));
        helper.setGone(R.id.tv_midway, !item.getOrderCount().equals("0"));
        helper.setText(R.id.tv_midway, item.getOrderCount() + " 个中途站");
        helper.setText(R.id.tv_all_distance, "总距离 ： " + item.getAllDistance() + "公里");
    }
}
