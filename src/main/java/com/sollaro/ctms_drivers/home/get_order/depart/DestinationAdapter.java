/*
 * Binds each drop-off entry of an order into a list row showing its name, its address and a status
 * label.
 */
package com.sollaro.ctms_drivers.home.get_order.depart;

import android.support.annotation.Nullable;

import com.sollaro.ctms_drivers.R;
import com.sollaro.ctms_drivers.home.get_order.GetOrderMessageBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DestinationAdapter extends BaseQuickAdapter<GetOrderMessageBean.DetailListBean, BaseViewHolder> {

    public DestinationAdapter(@Nullable List<GetOrderMessageBean.DetailListBean> data) {
        super(R.layout.item_destination, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetOrderMessageBean.DetailListBean item) {

        helper.setText(R.id.tv_destination, item.deliveryAddressName);
        helper.setText(R.id.tv_address, item.deliveryAddress);
        // isSign 0 shows the unfinished label in red; every other value shows the finished label
        // in the default colour.
        helper.setText(R.id.tv_status, item.isSign == 0 ? "未完成" : "已完成");
        helper.setTextColor(R.id.tv_status, item.isSign == 0 ? mContext.getResources().getColor(R.color.red) : mContext.getResources().getColor(R.color.defaulterColor));
    }
}
