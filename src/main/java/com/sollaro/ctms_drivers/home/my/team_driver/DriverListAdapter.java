/*
 * Binds each driver row (avatar, name, phone, bound car and the two toggle labels) and registers
 * the four row buttons so their taps reach the activity's item-child click listener.
 */
package com.sollaro.ctms_drivers.home.my.team_driver;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.sollaro.ctms_drivers.R;
import com.sollaro.ctms_drivers.home.MainActivity;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DriverListAdapter extends BaseQuickAdapter<DriverListBean.ListBean, BaseViewHolder> {

    public DriverListAdapter(@Nullable List<DriverListBean.ListBean> data) {
        super(R.layout.item_driver_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DriverListBean.ListBean listBean) {
        // Without these registrations BaseQuickAdapter does not pass taps on these views to
        // onItemChildClick.
        helper.addOnClickListener(R.id.tv_bind_car)
                .addOnClickListener(R.id.tv_freeze)
                .addOnClickListener(R.id.tv_compile)
                .addOnClickListener(R.id.tv_delete);

        Glide.with(mContext).load(listBean.driver_img).apply(MainActivity.mCircleRequestOptions).into((ImageView) helper.getView(R.id.iv_header));
        helper.setText(R.id.tv_driver_name, listBean.driverName);
        helper.setText(R.id.tv_driver_phone, listBean.phone);
        // vehicleCode decides the bound state here and in DriverListActivity, so the two stay in
        // step; vehicleName is only shown when a code exists.
        helper.setText(R.id.tv_driver_state, TextUtils.isEmpty(listBean.vehicleCode) ? "未绑定车辆" : "车牌号 ： " + listBean.vehicleName);
        helper.setText(R.id.tv_bind_car, TextUtils.isEmpty(listBean.vehicleCode) ? "绑定车辆" : "解绑车辆");
        // Any value other than 0 shows the frozen label.
        helper.setText(R.id.tv_freeze, listBean.isFreezeDriver == 0 ? "冻结" : "已冻结");
    }
}
