/*
 * Binds each stop of an order to a row, showing address and consignee and deciding which action
 * buttons are visible from the stop's status flags. setGone shows a view when its flag is true and
 * hides it when false. The abnormal and navigation buttons are never hidden here. All seven
 * buttons are registered as child clicks, which the activity handles. The whole button bar is
 * hidden when DRIVER_TYPE is "1".
 */
package com.sollaro.faqi_drivers.home.get_order.LCL_shipping;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.sollaro.faqi_drivers.R;
import com.sollaro.faqi_drivers.common.UrlContent;
import com.sollaro.faqi_drivers.home.get_order.GetOrderMessageBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LCLShippingAdapter extends BaseQuickAdapter<GetOrderMessageBean.DetailListBean, BaseViewHolder> {
    public LCLShippingAdapter(@Nullable List<GetOrderMessageBean.DetailListBean> data) {
        super(R.layout.item_lcl_shipping, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetOrderMessageBean.DetailListBean item) {

        helper.setText(R.id.tv_site, item.deliveryAddressName);
        helper.setText(R.id.tv_address, item.deliveryAddress);
        helper.setText(R.id.tv_name, "收货人 ： " + item.consigneeName);
        helper.setText(R.id.tv_phone, item.consigneePhone);
        // 判断装货
        helper.setGone(R.id.tv_zh, item.isFill == 0);

        //判断签收
        helper.setGone(R.id.tv_qs, !item.deliveryType.equals("1") &&
                item.isSign == 0 && item.isFill != 0 && item.isArrive != 1);

        //判断回单
        helper.setGone(R.id.tv_hd, !item.deliveryType.equals("1") &&
                (TextUtils.isEmpty(item.returnStatus) || item.returnStatus.equals("0")) &&
                (item.isSign != 0 || item.isArrive != 0));

        //判断收款
        helper.setGone(R.id.tv_sk, !item.isSettle.equals("1") &&
                !item.deliveryType.equals("1") && (item.deliveryFeeType.equals("1") ||
                item.deliveryFeeType.equals("3")) &&
                (item.payStatus == 0 || item.payStatus == 4) && item.isFill != 0);

        //判断集货
        helper.setGone(R.id.tv_jh, !item.deliveryType.equals("1") &&
                item.isArrive == 0 && item.isFill != 0 && item.isSign == 0);

        helper.addOnClickListener(R.id.tv_zh) //装货
                .addOnClickListener(R.id.tv_qs) //签收
                .addOnClickListener(R.id.tv_hd) //回单
                .addOnClickListener(R.id.tv_sk) //收款
                .addOnClickListener(R.id.tv_jh) //集货
                .addOnClickListener(R.id.tv_yc) //异常
                .addOnClickListener(R.id.iv_navigation); //导航

        // A DRIVER_TYPE of "1" hides the whole action bar, even the buttons set visible above.
        if (UrlContent.DRIVER_TYPE.equals("1")) {
            helper.setGone(R.id.ll_layout, false);
        } else {
            helper.setGone(R.id.ll_layout, true);
        }
    }
}
