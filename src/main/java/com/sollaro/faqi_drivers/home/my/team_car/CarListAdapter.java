/*
 * Binds each vehicle row of the car list and registers its freeze, edit and delete buttons as
 * child click targets, which CarListActivity handles in onItemChildClick.
 */
package com.sollaro.faqi_drivers.home.my.team_car;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.sollaro.faqi_drivers.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CarListAdapter extends BaseQuickAdapter<CarListBean.ListBean, BaseViewHolder> {

    public CarListAdapter(@Nullable List<CarListBean.ListBean> data) {
        super(R.layout.item_car_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarListBean.ListBean item) {
        // Without these registrations the activity's child click listener would not fire for the
        // three buttons.
        helper.addOnClickListener(R.id.tv_freeze)
                .addOnClickListener(R.id.tv_compile)
                .addOnClickListener(R.id.tv_delete);

        // Rows with an empty or null driverCode show the unbound label instead of a driver name.
        helper.setText(R.id.tv_driver_name, TextUtils.isEmpty(item.driverCode) ?
                "未绑定司机" : "绑定司机 : " + item.driverName);
        helper.setText(R.id.tv_driver_phone, item.licensePlateType + "   " + item.vehicleClassification);
        helper.setText(R.id.tv_load, "载重 : " + item.vehicleTonnage);
        helper.setText(R.id.tv_length, "车长 : " + item.vehicleLength);
        helper.setText(R.id.tv_car_number, "车牌号 : " + item.name);
        // Follows the same rule as the activity's freeze branch, where 0 means not frozen.
        helper.setText(R.id.tv_freeze, item.is_freeze == 0 ? "冻结" : "已冻结");

    }
}
