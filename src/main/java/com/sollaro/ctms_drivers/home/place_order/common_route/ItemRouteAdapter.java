/*
 * Draws a route's points as a vertical list. The first row gets a green dot and the others a gray
 * one, view1 is hidden only on the first row and view2 only on the last. With 3 points, row 0
 * shows only view2, row 1 shows both and row 2 shows only view1.
 */
package com.sollaro.ctms_drivers.home.place_order.common_route;

import android.support.annotation.Nullable;

import com.sollaro.ctms_drivers.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ItemRouteAdapter extends BaseQuickAdapter<CommonRouteBean.RoutelineList, BaseViewHolder> {

    public  ItemRouteAdapter(@Nullable List<CommonRouteBean.RoutelineList> data) {
        super(R.layout.item_route_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonRouteBean.RoutelineList item) {
        helper.setImageResource(R.id.iv_round, helper.getAdapterPosition() == 0 ? R.drawable.shape_round_8_green : R.drawable.shape_round_8_gray);
        helper.setVisible(R.id.view1, helper.getAdapterPosition() != 0);
        helper.setVisible(R.id.view2, helper.getAdapterPosition() != getItemCount() - 1);
        helper.setText(R.id.tv_site, item.addressName);
        helper.setText(R.id.tv_address, item.address);
    }

}
