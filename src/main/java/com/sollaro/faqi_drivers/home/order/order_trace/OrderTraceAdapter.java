/*
 * Binds each trace entry to an item_order_trace row showing its content and create_time. Only the
 * row at adapter position 0 gets the defaulterColor text and the green dot, while every later row
 * gets grey text and a grey dot, so the entry at the top of the list stands out.
 */
package com.sollaro.faqi_drivers.home.order.order_trace;

import android.support.annotation.Nullable;

import com.sollaro.faqi_drivers.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OrderTraceAdapter extends BaseQuickAdapter<OrderTraceBean.ListBean, BaseViewHolder> {
    public OrderTraceAdapter(@Nullable List<OrderTraceBean.ListBean> data) {
        super(R.layout.item_order_trace, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderTraceBean.ListBean item) {
        helper.setText(R.id.tv_trace, item.content);
        helper.setTextColor(R.id.tv_trace, mContext.getResources().getColor(helper.getAdapterPosition() == 0 ? R.color.defaulterColor : R.color.grey));
        helper.setText(R.id.tv_time, item.create_time);
        helper.setImageResource(R.id.iv_dian, helper.getAdapterPosition() == 0 ? R.drawable.shape_round_8_green : R.drawable.shape_round_8_gray);
    }
}
