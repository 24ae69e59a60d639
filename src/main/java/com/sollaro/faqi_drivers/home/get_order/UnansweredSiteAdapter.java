/*
 * Draws each stop of an order as a row. Position 0 is the departure point with a green dot, and
 * later rows get a gray dot. Connector lines are hidden above the first row and below the last. It
 * masks the contact phone, and the transport type given at construction shows or hides the
 * right-hand icon.
 */
package com.sollaro.faqi_drivers.home.get_order;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.sollaro.faqi_drivers.R;
import com.sollaro.faqi_drivers.home.order.order_info.OrderInfoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 待抢单的订单的发货地
 */

public class UnansweredSiteAdapter extends BaseQuickAdapter<OrderInfoBean.ListBean, BaseViewHolder> {

    /**
     * Transport type: 0 hides the right-hand icon in every row.
     */
    private int type;

    public UnansweredSiteAdapter(@Nullable List<OrderInfoBean.ListBean> data, int type) {
        super(R.layout.item_order_info_site, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderInfoBean.ListBean item) {

        //出发地用绿点, 其余用灰点
        helper.setImageResource(R.id.iv_round,
                                helper.getAdapterPosition() == 0 ?
                                R.drawable.shape_round_8_green :
                                R.drawable.shape_round_8_gray);
        helper.setVisible(R.id.view1, helper.getAdapterPosition() != 0); //不显示上面线条
        // With a single row, both connector lines are hidden.
        helper.setVisible(R.id.view2, helper.getAdapterPosition() != getItemCount() - 1); //不显示下面线条

        helper.setText(R.id.tv_site, item.delivery_address_name);
        helper.setText(R.id.tv_address, item.delivery_address);
        //联系人
        String tel = "";
        if (!TextUtils.isEmpty(item.consignee_phone)) {
            tel = item.consignee_phone;
            // For example, 13812345678 becomes 138****5678 and 1234567 becomes 123****. Numbers
            // shorter than 7 characters are shown whole.
            if (tel.length() >= 7) {
                tel = tel.substring(0, 3) + "****" + tel.substring(7);
            }
        }
        helper.setText(R.id.tv_linkman, "联系人：  " + item.consignee_name + "  " + tel);

        //是包车不显示右侧图标
        helper.setGone(R.id.iv_image, type != 0);
    }

}
