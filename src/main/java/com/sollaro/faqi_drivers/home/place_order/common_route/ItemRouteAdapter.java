/*
 * Renders one stop of a saved route as a timeline row showing its address name and address.
 */
package com.sollaro.faqi_drivers.home.place_order.common_route;

import android.support.annotation.Nullable;

import com.sollaro.faqi_drivers.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ItemRouteAdapter extends BaseQuickAdapter<CommonRouteBean.RoutelineList, BaseViewHolder> {
    public ItemRouteAdapter(@Nullable List<CommonRouteBean.RoutelineList> data) {
        super(R.layout.item_route_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CommonRouteBean.RoutelineList item) {

        // The first stop gets a green dot and the rest a gray one; view1 is hidden on the first
        // row and view2 on the last, so a single stop shows neither.
        holder.setImageResource(R.id.iv_round, holder.getAdapterPosition() == 0 ? R.drawable.shape_round_8_green : R.drawable.shape_round_8_gray);
        holder.setVisible(R.id.view1, holder.getAdapterPosition() != 0);
        holder.setVisible(R.id.view2, holder.getAdapterPosition() != getItemCount() - 1);
        holder.setText(R.id.tv_site, item.addressName);
        holder.setText(R.id.tv_address, item.address);
    }
}
