package com.sollaro.ctms_drivers.map;

import android.support.annotation.Nullable;

import com.amap.api.services.help.Tip;
import com.sollaro.ctms_drivers.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 地址搜索提示列表
 */
public class ChooseAddressAdapter extends BaseQuickAdapter<Tip, BaseViewHolder> {

    public ChooseAddressAdapter(@Nullable List<Tip> data) {
        super(R.layout.item_choose_address, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Tip item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_address, item.getDistrict() + item.getAddress());
    }
}
