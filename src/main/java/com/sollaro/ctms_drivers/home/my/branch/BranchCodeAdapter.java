/*
 * Binds each branch record to an item_branch_code row: the name shown alone, and the address and
 * phone each shown after a fixed label. No child click targets are registered, so row taps reach
 * only the activity's item click listener.
 */
package com.sollaro.ctms_drivers.home.my.branch;

import android.support.annotation.Nullable;

import com.sollaro.ctms_drivers.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BranchCodeAdapter extends BaseQuickAdapter<BranchCodeBean.ListBean, BaseViewHolder> {

    public BranchCodeAdapter(@Nullable List<BranchCodeBean.ListBean> data) {
        super(R.layout.item_branch_code, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BranchCodeBean.ListBean item) {
        helper.setText(R.id.tv_text1, item.name);
        helper.setText(R.id.tv_text2, "地址 ： " + item.address);
        helper.setText(R.id.tv_text3, "电话 ： " + item.phone);
    }
}
