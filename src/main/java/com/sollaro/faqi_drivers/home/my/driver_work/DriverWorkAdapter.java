/*
 * Binds each work entry to a row of item_driver_work, showing its order number, mileage, driver
 * fee and name.
 */
package com.sollaro.faqi_drivers.home.my.driver_work;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.sollaro.faqi_drivers.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DriverWorkAdapter extends BaseQuickAdapter<DriverWorkBean.ListBean, BaseViewHolder> {

    public DriverWorkAdapter(@Nullable List<DriverWorkBean.ListBean> data) {
        super(R.layout.item_driver_work, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DriverWorkBean.ListBean item) {
        helper.setText(R.id.tv_order_number, item.sendOrders);//订单号
        // An empty or null distance shows a bare "0" with no unit; otherwise "km" is appended, so
        // "12.5" shows as "12.5km". The fee line below works the same way with "元".
        helper.setText(R.id.tv_mileage, TextUtils.isEmpty(item.all_distance) ? "0" : item.all_distance + "km");//行驶里程
        helper.setText(R.id.tv_freight, TextUtils.isEmpty(item.driverFee) ? "0" : item.driverFee + "元");//运输费用
        helper.setText(R.id.tv_name, item.NAME);//所上家
    }
}
