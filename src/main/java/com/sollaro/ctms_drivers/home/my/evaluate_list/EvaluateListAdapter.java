/*
 * Binds each EvaluateListBean.ListBean comment to item_evaluate_list. It shows the customer's
 * avatar, name, the two grades, time, comment text, order number and route.
 */
package com.sollaro.ctms_drivers.home.my.evaluate_list;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.sollaro.ctms_drivers.R;
import com.sollaro.ctms_drivers.home.MainActivity;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class EvaluateListAdapter extends BaseQuickAdapter<EvaluateListBean.ListBean, BaseViewHolder> {
    public EvaluateListAdapter(@Nullable List<EvaluateListBean.ListBean> data) {
        super(R.layout.item_evaluate_list,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluateListBean.ListBean item) {
        // The avatar is loaded with Glide using the request options held statically on
        // MainActivity, so every row shares one set of options.
        Glide.with(mContext).load(item.shipment_head_img).apply(MainActivity.mCircleRequestOptions).into((ImageView) helper.getView(R.id.iv_header));

        // These labels are built by string concatenation, so a null field is shown as the text
        // "null" after its label.
        helper.setText(R.id.tv_name,"客户： "+item.shipment_name);
        helper.setText(R.id.tv_grade1,"速度评分： "+item.speed_grade);
        helper.setText(R.id.tv_grade2,"服务评分： "+item.service_grade);
        helper.setText(R.id.tv_time,item.create_time);
        helper.setText(R.id.tv_comment,item.comment_content);
        helper.setText(R.id.tv_order_number,"订单编号："+item.main_order_number);
        // The route is shown as origin and destination joined by " -- ", e.g. a row from A to B
        // reads "A -- B".
        helper.setText(R.id.tv_site,item.location_name+" -- "+item.destination);
    }
}
