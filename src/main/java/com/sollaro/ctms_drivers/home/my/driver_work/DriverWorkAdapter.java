/*
 * Binds each DriverWorkBean.ListBean row to item_driver_work, showing order number, mileage,
 * freight income and name.
 */
package com.sollaro.ctms_drivers.home.my.driver_work;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.sollaro.ctms_drivers.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DriverWorkAdapter extends BaseQuickAdapter<DriverWorkBean.ListBean, BaseViewHolder> {
    public DriverWorkAdapter(@Nullable List<DriverWorkBean.ListBean> data) {
        super(R.layout.item_driver_work,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DriverWorkBean.ListBean item) {
        helper.setText(R.id.tv_order_number,item.sendOrders);
        //行驶总里程
        helper.setText(R.id.tv_mileage, TextUtils.isEmpty(item.all_distance)?"0":item.all_distance+"km");
        //运费收入
        helper.setText(R.id.tv_freight, TextUtils.isEmpty(item.driverFee)?"0":item.driverFee+"元");

        helper.setText(R.id.tv_name,item.NAME);

    }
}
