/*
 * Binds each delivery stop to item_add_site, showing its site name and address. It registers the
 * remove and add icons as child click targets, so the host list's child-click listener receives
 * taps on them.
 */
package com.sollaro.ctms_drivers.home.place_order;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.sollaro.ctms_drivers.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AddSiteAdapter extends BaseQuickAdapter<PlaceOrderBean.DetailList, BaseViewHolder> {
    public AddSiteAdapter(@Nullable List<PlaceOrderBean.DetailList> data) {
        super(R.layout.item_add_site, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlaceOrderBean.DetailList item) {
        helper.addOnClickListener(R.id.iv_remove).addOnClickListener(R.id.iv_add);
        // setGone shows the view when the flag is true, so the add icon appears only on the first
        // row.
        helper.setGone(R.id.iv_add, (helper.getAdapterPosition() == 0));

        helper.setText(R.id.tv_site, item.deliveryAddressName);

        helper.setText(R.id.tv_address, item.deliveryAddress);
        // The address line is hidden when the address is empty, leaving only the site name.
        helper.setGone(R.id.tv_address, !TextUtils.isEmpty(item.deliveryAddress));
    }
}
