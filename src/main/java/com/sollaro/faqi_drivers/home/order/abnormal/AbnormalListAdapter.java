/*
 * Binds each anomaly record to one item_abnormal_list row, showing labelled time, stage, type,
 * explanation and handling opinion. The image area is shown only when the record has an image
 * address.
 */
package com.sollaro.faqi_drivers.home.order.abnormal;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.sollaro.faqi_drivers.R;
import com.sollaro.faqi_drivers.home.MainActivity;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AbnormalListAdapter extends BaseQuickAdapter<AbnormalListBean.ListBean, BaseViewHolder> {

    public AbnormalListAdapter(@Nullable List<AbnormalListBean.ListBean> data) {
        super(R.layout.item_abnormal_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AbnormalListBean.ListBean item) {
        helper.setText(R.id.tv_time,"上报时间 ： " + item.create_time);
        // abnormal_period "0" shows the loading-anomaly label; any other value shows the
        // sign-off-anomaly label.
        helper.setText(R.id.tv_abnormal_stage,"异常阶段 : " + (item.abnormal_period.equals("0")?"装货异常":"签收异常"));
        // Reads the string field abnormalType, not the int abnormal_type.
        helper.setText(R.id.tv_abnormal_type,"异常类型 : " + item.abnormalType);
        helper.setText(R.id.tv_abnormal_reason,"异常说明 : " + item.intruduction);
        // Rows are recycled, so both branches set visibility explicitly. Otherwise a row reused
        // from an item with a picture would keep showing its layout.
        if (TextUtils.isEmpty(item.abnormal_img)){
            helper.setGone(R.id.ll_layout,false);
        }else {
            helper.setGone(R.id.ll_layout,true);
            Glide.with(mContext).load(item.abnormal_img).apply(MainActivity.mOptions).into((ImageView) helper.getView(R.id.iv_image));
        }

        helper.setText(R.id.tv_opinion,"处理意见 : " + item.method);
    }
}
