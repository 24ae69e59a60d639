/*
 * Binds each stop of the route being built to item_add_route and styles each row by its place in
 * the list, so the first row reads as the origin and the others as destinations.
 */
package com.sollaro.ctms_drivers.home.place_order.common_route;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.sollaro.ctms_drivers.R;
import com.sollaro.ctms_drivers.home.place_order.PlaceOrderBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AddRouteAdapter extends BaseQuickAdapter<PlaceOrderBean.DetailList,BaseViewHolder> {

    public AddRouteAdapter(@Nullable List<PlaceOrderBean.DetailList> data) {
        super(R.layout.item_add_route,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlaceOrderBean.DetailList item) {

        // 添加地址
        TextView tv_site = helper.getView(R.id.tv_site);
        tv_site.setHint(helper.getLayoutPosition() == 0?"请输入始发地":"请输入目的地");

        // Visibility depends on position: view is hidden on the first row and view2 on the last
        // row, so these bindings must be refreshed whenever rows are added or removed.
        helper.setVisible(R.id.view,!(helper.getLayoutPosition() == 0));
        helper.setVisible(R.id.view2,!(helper.getLayoutPosition() == getItemCount() - 1));
        // Row 0 gets a green dot and a visible iv_add; every other row gets a gray dot and no add
        // button.
        helper.setImageResource(R.id.iv_dot,helper.getLayoutPosition() == 0?R.drawable.shape_round_8_green:R.drawable.shape_round_8_gray)
                .setGone(R.id.iv_add,helper.getLayoutPosition() == 0);
                // tv_address shows only when the stop has an address; taps on iv_remove and iv_add
                // go to the activity's child-click listener.
                helper.setText(R.id.tv_site,item.deliveryAddressName)
                .setText(R.id.tv_address,item.deliveryAddress)
                .setGone(R.id.tv_address,!TextUtils.isEmpty(item.deliveryAddress))
                .addOnClickListener(R.id.iv_remove)
                .addOnClickListener(R.id.iv_add);



    }

}
