/*
 * Binds each saved route to a row showing its name and a nested vertical list of its stops, drawn
 * by ItemRouteAdapter. Taps on the delete, edit and select views go to the adapter's child-click
 * listener.
 */
package com.sollaro.faqi_drivers.home.place_order.common_route;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.sollaro.faqi_drivers.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CommonRouteAdapter extends BaseQuickAdapter<CommonRouteBean.ListBean, BaseViewHolder> {
    public CommonRouteAdapter(@Nullable List<CommonRouteBean.ListBean> data) {
        super(R.layout.item_common_route, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CommonRouteBean.ListBean item) {

        // Registering these ids lets the host screen handle delete, edit and select in one
        // child-click listener that switches on the view id.
        holder.addOnClickListener(R.id.tv_delete).addOnClickListener(R.id.tv_compile)
                .addOnClickListener(R.id.tv_select);
        holder.setText(R.id.tv_route_name, item.routelineName);

        // Nested list showing the stops of this route
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        RecyclerView mRecyclerView = holder.getView(R.id.recycler_view);
        mRecyclerView.setLayoutManager(layoutManager);
        // A new layout manager and adapter are built on every bind, so a recycled row never keeps
        // the previous route's stops.
        ItemRouteAdapter itemRouteAdapter = new ItemRouteAdapter(item.routelineList);
        mRecyclerView.setAdapter(itemRouteAdapter);

    }
}
