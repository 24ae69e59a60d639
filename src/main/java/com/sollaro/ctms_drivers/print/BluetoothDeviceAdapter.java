package com.sollaro.ctms_drivers.print;

import android.support.annotation.Nullable;

import com.sollaro.ctms_drivers.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 蓝牙设备列表：每行 "名称\n地址"
 */
public class BluetoothDeviceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public BluetoothDeviceAdapter(@Nullable List<String> data) {
        super(R.layout.item_bluetooth_device, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);
    }
}
