/*
 * Adapter for the stop list: each row shows the stop name, address and contact, and the first row
 * is marked with a green dot. The transport type passed in decides whether iv_image shows on every
 * row.
 */
package com.sollaro.ctms_drivers.home.get_order;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.sollaro.ctms_drivers.R;
import com.sollaro.ctms_drivers.home.order.order_info.OrderInfoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class UnansweredSiteAdapter extends BaseQuickAdapter<OrderInfoBean.ListBean, BaseViewHolder> {

    private int type;

    public UnansweredSiteAdapter(@Nullable List<OrderInfoBean.ListBean> data, int type) {
        super(R.layout.item_order_info_site, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderInfoBean.ListBean item) {
        // Position decides the decoration: row 0 gets the green dot and no view1, and the last row
        // gets no view2.
        helper.setImageResource(R.id.iv_round, helper.getAdapterPosition() == 0 ? R.drawable.shape_round_8_green : R.drawable.shape_round_8_gray);
        helper.setVisible(R.id.view1, helper.getAdapterPosition() == 0 ? false : true);
        helper.setVisible(R.id.view2, helper.getAdapterPosition() == getItemCount() - 1 ? false : true);
        helper.setText(R.id.tv_site, item.delivery_address_name);
        helper.setText(R.id.tv_address, item.delivery_address);
        String consignee_phone = "";
        if (!TextUtils.isEmpty(item.consignee_phone)) {
            consignee_phone = item.consignee_phone;
            // mask the middle four digits of the phone number
            if (consignee_phone.length() >= 7) {
                consignee_phone = consignee_phone.substring(0, 3) + "****" + consignee_phone.substring(7);
            }

        }
        helper.setText(R.id.tv_linkman, "联系人：  " + item.consignee_name + "  " + consignee_phone);
        // Type 0 hides iv_image, matching the activity, where rows of a type 0 order do not open a
        // detail screen.
        helper.setGone(R.id.iv_image, type == 0 ? false : true);
    }
}
