/*
 * Draws each ListBean as one stop in a vertical route on item_order_info_site. The row's adapter
 * position picks the dot colour and which connector lines show. The type passed in decides whether
 * iv_image appears on every row.
 */
package com.sollaro.faqi_drivers.home.order.order_info;

import android.support.annotation.Nullable;

import com.sollaro.faqi_drivers.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OrderInfoSiteAdapter extends BaseQuickAdapter<OrderInfoBean.ListBean, BaseViewHolder> {
    private int type;   // iv_image is shown only when type is 0

    public OrderInfoSiteAdapter(@Nullable List<OrderInfoBean.ListBean> data, int type) {
        super(R.layout.item_order_info_site, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderInfoBean.ListBean item) {
        // Only the first row gets the green dot, and every later row gets the gray one.
        helper.setImageResource(R.id.iv_round, helper.getAdapterPosition() == 0?R.drawable.shape_round_8_green:R.drawable.shape_round_8_gray);
        // view1 is hidden on the first row and view2 on the last, so lines join only neighbouring
        // stops. With three rows, row 0 shows view2, row 1 shows both, and row 2 shows view1.
        // setVisible keeps the space, unlike setGone.
        helper.setVisible(R.id.view1, helper.getAdapterPosition() != 0);
        helper.setVisible(R.id.view2, helper.getAdapterPosition() != getItemCount() -1);
        helper.setText(R.id.tv_site, item.delivery_address_name);
        helper.setText(R.id.tv_address, item.delivery_address);
        // The label is followed by the name and the phone, separated by two spaces.
        helper.setText(R.id.tv_linkman, "联系人：  "+item.consignee_name +"  "+ item.consignee_phone);
        helper.setGone(R.id.iv_image, type != 0);
    }
}
