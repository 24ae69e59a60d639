/*
 * Binds each motorcade entry, reusing DriverBean.ListBean, to one row of item_motoracade: a title
 * with the name and its driverCount, phone, address, a circular avatar and a colored status label.
 */
package com.sollaro.faqi_drivers.home.place_order.designated_driver;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.sollaro.faqi_drivers.R;
import com.sollaro.faqi_drivers.home.MainActivity;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MotorcadeAdapter extends BaseQuickAdapter<DriverBean.ListBean, BaseViewHolder> {
    public MotorcadeAdapter(@Nullable List<DriverBean.ListBean> data) {
        super(R.layout.item_motoracade, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DriverBean.ListBean item) {
        // Registers the delete button as a child click so the list's item-child listener can
        // receive delete taps on this row.
        helper.addOnClickListener(R.id.tv_delete);

        helper.setText(R.id.tv_motorcade, item.name + " ( " + item.driverCount + "名司机 ）");
        helper.setText(R.id.tv_phone, "电话： " + item.phone);
        helper.setText(R.id.tv_site, "地址： " + item.home_address);
        Glide.with(mContext).load(item.head_img).apply(MainActivity.mCircleRequestOptions).into((ImageView) helper.getView(R.id.iv_header));

        // Same status rule as DriverAdapter: frozen wins and shows red, then work_status "0" shows
        // resting in red and anything else shows working in the default color.
        if (item.is_freeze.equals("1")) {
            helper.setText(R.id.tv_status, "冻结中");
            helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.red));
        } else {
            if (item.work_status.equals("0")) {
                helper.setText(R.id.tv_status, "休息中");
                helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.red));
            } else {
                helper.setText(R.id.tv_status, "工作中");
                helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.defaulterColor));
            }
        }
    }
}
