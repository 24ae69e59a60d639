/*
 * Fills each order row of item_all_order from an OrderListBean.ListBean: it registers seven action
 * buttons for child-click callbacks, writes route, fee, time and status text, and shows or hides
 * each button from the order's flags. The pay button is shown only for pay_type "1" or "3" orders
 * with transport_type 0 that are loaded, arrived, unpaid and unsettled. Visibility goes through
 * setGone, where true shows the view and false removes it from layout.
 */
package com.sollaro.ctms_drivers.home.order;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.sollaro.ctms_drivers.R;
import com.sollaro.ctms_drivers.common.UrlContent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AllOrderAdapter extends BaseQuickAdapter<OrderListBean.ListBean, BaseViewHolder> {

    public AllOrderAdapter(@Nullable List<OrderListBean.ListBean> data) {
        super(R.layout.item_all_order, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.ListBean item) {
        helper.addOnClickListener(R.id.tv_again)
                .addOnClickListener(R.id.tv_delete)
                .addOnClickListener(R.id.tv_evaluate)
                .addOnClickListener(R.id.tv_pay)
                .addOnClickListener(R.id.tv_abnormal)
                .addOnClickListener(R.id.tv_details)
                .addOnClickListener(R.id.tv_allot);

        // The allot button appears only when signCount is 0.
        helper.setGone(R.id.tv_allot,item.signCount == 0);
        helper.setText(R.id.tv_site,item.location_name);
        helper.setText(R.id.tv_site2,item.destination);
        // The midway-stop label and its icon are hidden when orderDetailCount is 0.
        helper.setGone(R.id.tv_site1,item.orderDetailCount != 0);
        helper.setGone(R.id.iv_image,item.orderDetailCount != 0);
        // The layout block is hidden when DRIVER_TYPE is "1" and shown for every other value.
        if (UrlContent.DRIVER_TYPE.equals("1")){
            helper.setGone(R.id.ll_layout,false);
        }else {
            helper.setGone(R.id.ll_layout,true);
        }
        helper.setText(R.id.tv_site1,item.orderDetailCount +"中途站");
        // For pay_type "1" the fee is the sum of the non-empty actual, overtime and other fee
        // strings, e.g. "100", "20" and "" give 120.0; other pay types show upstream_cost
        // unchanged.
        if (item.pay_type.equals("1")){
            double freight=0d;
            if (item.upstream_cost_actual != null && !TextUtils.isEmpty(item.upstream_cost_actual)){
                freight += Double.valueOf(item.upstream_cost_actual);
            }
            if (item.over_time_fee != null && !TextUtils.isEmpty(item.over_time_fee)){
                freight += Double.valueOf(item.over_time_fee);
            }
            if (item.other_fee != null && !TextUtils.isEmpty(item.other_fee)){
                freight += Double.valueOf(item.other_fee);
            }
            helper.setText(R.id.tv_freight,"费用 :  ¥ " + freight);
        }else {
            helper.setText(R.id.tv_freight,"费用 :  ¥ " + item.upstream_cost);
        }
        // is_reserve 0 labels the time as real-time, any other value as a reservation.
        helper.setText(R.id.tv_time,item.is_reserve == 0 ?"实时 ： " + item.reserve_time : "预约 ： " + item.reserve_time);

        int is_finished = item.is_finished;
        int is_cancel = item.is_cancel;
        // Every toggle is set on each bind, since recycled rows would otherwise keep another
        // order's visibility.
        helper.setGone(R.id.tv_delete,item.is_load.equals("0"));//可取消的时候出现
        helper.setGone(R.id.tv_evaluate,false);
        helper.setGone(R.id.tv_abnormal,item.transport_type == 0);
        helper.setGone(R.id.tv_details,false);
        if (is_cancel == 0){//未取消
            if (is_finished == 0){//未完成
                helper.setText(R.id.tv_state,"服务中");
                helper.setGone(R.id.tv_details,item.transport_type == 0);
            }else {
                helper.setText(R.id.tv_state,"已完成");
                helper.setGone(R.id.tv_abnormal,false);
            }
            // Evaluate shows only on uncancelled orders with no driver comment yet, arrival
            // flagged and is_payed non-zero.
            helper.setGone(R.id.tv_evaluate,item.driver_comment.equals("0") && item.is_arrive.equals("1") && item.is_payed != 0);
        }else {
            helper.setText(R.id.tv_state,"已取消");
        }
        //配送费用
        helper.setGone(R.id.tv_pay,
                        (item.pay_type.equals("1") || item.pay_type.equals("3"))
                        && item.transport_type == 0
                        && item.is_load.equals("1")//已装货
                        && item.is_arrive.equals("1")//已送达
                        && item.is_payed == 0//未支付
                        && item.is_settle.equals("0"));//未结算

    }
}
