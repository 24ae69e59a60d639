/*
 * Binds each team driver row: avatar through Glide with the shared circle options, name, phone,
 * load state, plate, vehicle type, a work status label and a selection icon. The delete button is
 * registered as a child click, so the list's child-click listener receives it.
 */
package com.sollaro.ctms_drivers.home.order.designated_driver;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.sollaro.ctms_drivers.R;
import com.sollaro.ctms_drivers.home.MainActivity;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TeamDriverAdapter extends BaseQuickAdapter<DriverBean.ListBean, BaseViewHolder> {

    public TeamDriverAdapter(@Nullable List<DriverBean.ListBean> data) {
        super(R.layout.item_driver, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DriverBean.ListBean item) {
        helper.addOnClickListener(R.id.tv_delete);
        Glide.with(mContext).load(item.head_img).apply(MainActivity.mCircleRequestOptions)
                .into((ImageView) helper.getView(R.id.iv_header));
        helper.setText(R.id.tv_driver_name, "司机： " + item.name);
        helper.setText(R.id.tv_driver_phone, "电话： " + item.phone);
        // load_status "0" shows as empty, and any other value as loaded.
        helper.setText(R.id.tv_driver_state, item.load_status.equals("0") ? "状态： 空车" : "状态： 负载");
        helper.setText(R.id.tv_car_number, "车牌： " + item.vehicleName);
        helper.setText(R.id.tv_car_type, "车型： " + item.type);
        // Frozen is checked first, so a frozen driver shows as frozen in red whatever work_status
        // says. Otherwise "0" shows resting in red, and any other value shows working in
        // defaulterColor.
        if (item.is_freeze.equals("1")){
            helper.setText(R.id.tv_status,"冻结中");
            helper.setTextColor(R.id.tv_status,mContext.getResources().getColor(R.color.red));
        }else {
            if (item.work_status.equals("0")){
                helper.setText(R.id.tv_status,"休息中");
                helper.setTextColor(R.id.tv_status,mContext.getResources().getColor(R.color.red));
            }else {
                helper.setText(R.id.tv_status,"工作中");
                helper.setTextColor(R.id.tv_status,mContext.getResources().getColor(R.color.defaulterColor));
            }
        }
        // The icon follows the select flag that the select-all checkbox sets.
        helper.setImageResource(R.id.iv_select,item.select?R.mipmap.login6: R.mipmap.login7);
        // rl_layout is hidden for every row.
        helper.setGone(R.id.rl_layout,false);
    }
}
