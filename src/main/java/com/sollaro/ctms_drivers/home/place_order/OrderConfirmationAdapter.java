/*
 * Lists the order's stops on the confirmation screen, showing each stop's site name. The last row
 * is labelled as the destination with the shouhuo icon, and every earlier row as a waypoint with
 * the shifa icon.
 */
package com.sollaro.ctms_drivers.home.place_order;

import android.support.annotation.Nullable;

import com.sollaro.ctms_drivers.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OrderConfirmationAdapter extends BaseQuickAdapter<PlaceOrderBean.DetailList, BaseViewHolder> {

    public OrderConfirmationAdapter(@Nullable List<PlaceOrderBean.DetailList> data) {
        super(R.layout.item_order_confirmation, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlaceOrderBean.DetailList item) {
        // The position is compared with getItemCount() - 1, so with three stops, positions 0 and 1
        // are waypoints and 2 is the destination. A single stop is shown as the destination.
        helper.setText(R.id.tv_text, helper.getAdapterPosition() == getItemCount() - 1 ? "目的地":"途经地");
        helper.setImageResource(R.id.iv_image, helper.getAdapterPosition() == getItemCount() - 1? R.mipmap.shouhuo : R.mipmap.shifa);
        helper.setText(R.id.tv_site, item.deliveryAddressName);
    }
}
