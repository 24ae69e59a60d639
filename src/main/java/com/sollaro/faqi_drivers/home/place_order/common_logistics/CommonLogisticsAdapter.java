/*
 * Binds each common logistics entry to a list row: name and contact phone separated by three
 * spaces, then the address. The delete view is registered as a child click so the fragment's child
 * click listener receives it.
 */
package com.sollaro.faqi_drivers.home.place_order.common_logistics;

import android.support.annotation.Nullable;

import com.sollaro.faqi_drivers.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * description : 常用物流列表Adapter
 */

public class CommonLogisticsAdapter extends BaseQuickAdapter<LogisticsBean.ListBean,BaseViewHolder>{

    public CommonLogisticsAdapter(@Nullable List<LogisticsBean.ListBean> data) {
        super(R.layout.item_common_logistics,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsBean.ListBean item) {
        helper.addOnClickListener(R.id.tv_delete);
        helper.setText(R.id.tv_name,item.logisticsName+"   "+item.linkPhone);
        helper.setText(R.id.tv_site,item.address);
    }
}
