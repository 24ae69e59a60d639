/*
 * Binds each withdrawal request to an item_transaction_records row: apply time, amount, a status
 * label and colour, the remark and the rejection reason. Only rejected requests show the ll_layout
 * block.
 */
package com.sollaro.faqi_drivers.home.my.balance;

import android.support.annotation.Nullable;

import com.sollaro.faqi_drivers.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TransactionRecordsAdapter extends BaseQuickAdapter<TransactionRecordsBean.ListBean, BaseViewHolder> {
    public TransactionRecordsAdapter(@Nullable List<TransactionRecordsBean.ListBean> data) {
        super(R.layout.item_transaction_records, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TransactionRecordsBean.ListBean item) {
        helper.setText(R.id.tv_pay_time, item.apply_time);
        helper.setText(R.id.tv_money, "金额 : " + item.money);
        // status must be non-null, since a switch on a null String throws; a value other than "0",
        // "1" or "2" leaves the label, colour and ll_layout as the recycled row last had them.
        switch (item.status) {
            case "0":
                helper.setText(R.id.tv_status, "处理中");
                // setGone(id, false) hides the view, so only status "1" shows ll_layout.
                helper.setGone(R.id.ll_layout, false);
                helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.defaulterColor));
                break;
            case "1":
                // Rejected requests are the only ones shown in red.
                helper.setText(R.id.tv_status, "已驳回");
                helper.setGone(R.id.ll_layout, true);
                helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.red));
                break;
            case "2":
                helper.setText(R.id.tv_status, "已打款");
                helper.setGone(R.id.ll_layout, false);
                helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.defaulterColor));
                break;
        }
        // Both texts are set for every status, including rows where ll_layout is hidden.
        helper.setText(R.id.tv_remark, item.remark);
        helper.setText(R.id.tv_reason, item.back_reason);
    }
}
