/*
 * Binds each saved route to an item_common_route row: it shows the route name, registers the
 * delete, edit and select views for child clicks, and fills a nested vertical list with the
 * route's points through ItemRouteAdapter.
 */
package com.sollaro.ctms_drivers.home.place_order.common_route;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.sollaro.ctms_drivers.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CommonRouteAdapter extends BaseQuickAdapter<CommonRouteBean.ListBean, BaseViewHolder> {


    public CommonRouteAdapter(@Nullable List<CommonRouteBean.ListBean> data) {
        super(R.layout.item_common_route, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonRouteBean.ListBean item) {
        // These registrations pass clicks on the three views to the OnItemChildClickListener that
        // the host sets, along with the view id and row position.
        helper.addOnClickListener(R.id.tv_delete)
              .addOnClickListener(R.id.tv_compile)
              .addOnClickListener(R.id.tv_select);
        helper.setText(R.id.tv_route_name,item.routelineName);

        // A new layout manager and ItemRouteAdapter are built on every bind, so a recycled row
        // shows this route's points and not those of the route it held before.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        recyclerView.setLayoutManager(layoutManager);

        ItemRouteAdapter itemRouteAdapter = new ItemRouteAdapter(item.routelineList);
        recyclerView.setAdapter(itemRouteAdapter);
    }
}
