/*
 * Lists the address names of an order's detail entries, one row per DetailListBean in
 * item_get_order_message. Both GetOrderMessageActivity and OrderConfirmationActivity use it after
 * removing the list's last entry.
 */
package com.sollaro.ctms_drivers.home.get_order.order_get;

import android.support.annotation.Nullable;

import com.sollaro.ctms_drivers.R;
import com.sollaro.ctms_drivers.home.get_order.GetOrderMessageBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GetOrderMessageAdapter extends BaseQuickAdapter<GetOrderMessageBean.DetailListBean, BaseViewHolder> {

    public GetOrderMessageAdapter(@Nullable List<GetOrderMessageBean.DetailListBean> data) {
        super(R.layout.item_get_order_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetOrderMessageBean.DetailListBean item) {

        helper.setText(R.id.tv_commence_site, item.deliveryAddressName);
    }

}
