/*
 * Fills each order row with route, fee, time and status text, and shows or hides the action
 * buttons according to the order's flags. The visible buttons are registered as child-click
 * targets for the hosting fragment. Every visibility is set again on each bind, because row views
 * are recycled and would otherwise keep the previous order's state.
 */
package com.sollaro.faqi_drivers.home.order;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.sollaro.faqi_drivers.R;
import com.sollaro.faqi_drivers.common.UrlContent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AllOrderAdapter extends BaseQuickAdapter<OrderListBean.ListBean, BaseViewHolder> {
    public AllOrderAdapter(@Nullable List<OrderListBean.ListBean> data) {
        super(R.layout.item_all_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.ListBean item) {
        // Registering these ids lets BaseQuickAdapter send taps on these buttons, with the row
        // position, to the fragment's OnItemChildClickListener.
        helper.addOnClickListener(R.id.tv_again)
                .addOnClickListener(R.id.tv_delete)
                .addOnClickListener(R.id.tv_evaluate)
                .addOnClickListener(R.id.tv_pay)
                .addOnClickListener(R.id.tv_abnormal)
                .addOnClickListener(R.id.tv_details)
                .addOnClickListener(R.id.tv_allot);

        // In BaseViewHolder, setGone(id, true) makes a view visible and false makes it GONE, so
        // the split-order button appears only when signCount is 0.
        helper.setGone(R.id.tv_allot, item.signCount == 0);//是否可分单

        helper.setText(R.id.tv_site, item.location_name);//始发地
        helper.setText(R.id.tv_site2, item.destination);//目的地

        // The intermediate-stop text and icon both appear only when the order has at least one
        // detail stop.
        helper.setGone(R.id.tv_site1, item.orderDetailCount == 0 ? false : true); //是否有中途站点文本显示
        helper.setGone(R.id.iv_image, item.orderDetailCount == 0 ? false : true);//是否有中途站点图标显示

        // The ll_layout block is hidden for DRIVER_TYPE "1" and shown for any other value.
        if(UrlContent.DRIVER_TYPE.equals("1")){
            helper.setGone(R.id.ll_layout, false);
        }else {
            helper.setGone(R.id.ll_layout, true);
        }

        helper.setText(R.id.tv_site1, item.orderDetailCount + "中途站");//中途站点数量

        // For pay_type "1" the fee is the sum of the non-empty parts. For example, driver_freight
        // "100", over_time_fee "" and other_fee "20.5" give 120.5, shown as "费用 :  ¥ 120.5". A
        // whole sum such as 100 prints as "100.0".
        if(item.pay_type.equals("1")){
            double aDouble = 0.00;
            if(item.driver_freight != null && !TextUtils.isEmpty(item.driver_freight)){
                aDouble += Double.valueOf(item.driver_freight);
            }
            if(item.over_time_fee != null && !TextUtils.isEmpty(item.over_time_fee)){
                aDouble += Double.valueOf(item.over_time_fee);
            }
            if(item.other_fee != null && !TextUtils.isEmpty(item.other_fee)) {
                aDouble += Double.valueOf(item.other_fee);
            }

            helper.setText(R.id.tv_freight, "费用 :  ¥ "+aDouble);//货运费用

        }else {
            // Any other pay type shows the driver_freight string exactly as received, with no
            // summing.
            helper.setText(R.id.tv_freight, "费用 :  ¥ "+item.driver_freight);//货运费用
        }

        //实时时间根据文拼接
        helper.setText(R.id.tv_time, item.is_reserve == 0 ? "实时 ： " + item.reserve_time : "预约 ： " + item.reserve_time);

        int is_finished = item.is_finished;//是否完成
        int is_cancel = item.is_cancel;//是否作废

        helper.setGone(R.id.tv_delete, item.is_load.equals("0"));//是否可以删除
        // Evaluate and details start hidden and are shown again only by the branches below, so a
        // recycled row never keeps a button from an earlier order.
        helper.setGone(R.id.tv_evaluate, false);//是否可以评价
        helper.setGone(R.id.tv_abnormal, item.transport_type == 0);//是否可以异常申报
        helper.setGone(R.id.tv_details, false);//是否可以查看详情
        // A cancelled order shows "已取消" whatever is_finished says, and never gets the evaluate or
        // details buttons.
        if (is_cancel == 0) {
            if (is_finished == 0) {
                helper.setText(R.id.tv_state, "服务中");
                helper.setGone(R.id.tv_details, (item.transport_type == 0));//是否可以查看详情
            } else {
                helper.setText(R.id.tv_state, "已完成");
                helper.setGone(R.id.tv_abnormal, false);//是否可以申报异常
            }
            // Evaluate appears only for an uncancelled order that the driver has not commented on,
            // that has arrived, and whose is_payed is non-zero.
            helper.setGone(R.id.tv_evaluate, item.driver_comment.equals("0") && item.is_arrive.equals("1") && !(item.is_payed == 0));//是否可评价
        } else {
            helper.setText(R.id.tv_state, "已取消");
        }
        // Confirm-freight appears only for pay_type "1" or "3", transport_type 0, and an order
        // that is loaded, arrived, unpaid and not settled.
        helper.setGone(R.id.tv_pay, ((item.pay_type.equals("1") || item.pay_type.equals("3")) && ((item.transport_type == 0) && item.is_load.equals("1") && item.is_arrive.equals("1") && (item.is_payed == 0) && item.is_settle.equals("0"))));//是否可确认运费

    }
}
