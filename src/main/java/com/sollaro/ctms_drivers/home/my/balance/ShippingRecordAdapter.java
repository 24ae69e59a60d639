/*
 * Binds one settlement record per row of item_shipping_record, using transport_type to choose
 * which freight and order number fields to show.
 */
package com.sollaro.ctms_drivers.home.my.balance;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.sollaro.ctms_drivers.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ShippingRecordAdapter extends BaseQuickAdapter<ShippingRecordBean.ListBean, BaseViewHolder> {
    public ShippingRecordAdapter(@Nullable List<ShippingRecordBean.ListBean> data) {
        super(R.layout.item_shipping_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShippingRecordBean.ListBean item) {

        // transport_type must be non-null, because equals is called on it. For type "0", freight
        // comes from all_fee when that is non-empty. Otherwise a pay_type of "0" or "2" selects
        // order_upstream_cost and any other pay_type selects upstream_cost_actual; e.g. an all_fee
        // of "" with pay_type "2" shows order_upstream_cost.
        if (item.transport_type.equals("0")) {
            if (null != item.all_fee && !TextUtils.isEmpty(item.all_fee)) {
                helper.setText(R.id.tv_balance, "运费：" + item.all_fee);
            } else {
                helper.setText(R.id.tv_balance, "运费：" + ((item.pay_type.equals("0") || item.pay_type.equals("2")) ? item.order_upstream_cost : item.upstream_cost_actual));
            }
            helper.setText(R.id.tv_money, "收益：" + item.charge_count);
            helper.setText(R.id.tv_pay_time, item.create_time);
            helper.setText(R.id.tv_order_code, "订单号：" + item.main_order_number);
        } else {
            // Every other transport_type shows upstream_cost and order_number.
            helper.setText(R.id.tv_balance, "运费：" + item.upstream_cost);
            helper.setText(R.id.tv_money, "收益：" + item.charge_count);
            helper.setText(R.id.tv_pay_time, item.create_time);
            helper.setText(R.id.tv_order_code, "订单号：" + item.order_number);
        }
    }
}
