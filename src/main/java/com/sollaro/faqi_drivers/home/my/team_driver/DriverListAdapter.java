/*
 * Renders one row per driver, showing the avatar, name, phone, bound-vehicle state and the labels
 * for the bind and freeze buttons. Clicks on the four row buttons are reported through the
 * adapter's child-click listener, which DriverListActivity handles.
 */
package com.sollaro.faqi_drivers.home.my.team_driver;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.sollaro.faqi_drivers.R;
import com.sollaro.faqi_drivers.home.MainActivity;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DriverListAdapter extends BaseQuickAdapter<DriverListBean.ListBean, BaseViewHolder> {
    public DriverListAdapter(@Nullable List<DriverListBean.ListBean> data) {
        super(R.layout.item_driver_list, data);
    }
    /**
     * An empty vehicleCode shows an unbound state and offers binding; otherwise the row shows
     * vehicleName and offers unbinding. isFreezeDriver 0 shows the freeze action, and any other
     * value shows the frozen label.
     */
    @Override
    protected void convert(BaseViewHolder helper, DriverListBean.ListBean item) {
        //item内部控件点击事件
        helper
                .addOnClickListener(R.id.tv_bind_car)
                .addOnClickListener(R.id.tv_freeze)
                .addOnClickListener(R.id.tv_compile)
                .addOnClickListener(R.id.tv_delete);

        //头像
        Glide.with(mContext)
                .load(item.driver_img)
                .apply(MainActivity.mCircleRequestOptions)
                .into((ImageView) helper.getView(R.id.iv_header));

        //司机姓名
        helper.setText(R.id.tv_driver_name, item.driverName);
        //司机手机号
        helper.setText(R.id.tv_driver_phone, item.phone);
        //司机状态或车牌号
        helper.setText(R.id.tv_driver_state, TextUtils.isEmpty(item.vehicleCode)?"未绑定车辆":"车牌号 ： "+item.vehicleName);
        //绑定解绑车辆
        helper.setText(R.id.tv_bind_car, TextUtils.isEmpty(item.vehicleCode) ? "绑定车辆" : "解绑车辆");
        //冻结，已冻结
        helper.setText(R.id.tv_freeze, item.isFreezeDriver==0? "冻结" : "已冻结");
    }
}
