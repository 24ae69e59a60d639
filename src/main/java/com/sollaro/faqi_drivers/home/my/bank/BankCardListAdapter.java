/*
 * Binds each BankCardListBean.ListBean to an item_bank_card row, showing the bank and an
 * accountName--bankAccount line, and passes delete taps on to the activity's child-click listener.
 */
package com.sollaro.faqi_drivers.home.my.bank;

import android.support.annotation.Nullable;

import com.sollaro.faqi_drivers.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BankCardListAdapter extends BaseQuickAdapter<BankCardListBean.ListBean, BaseViewHolder> {


    public BankCardListAdapter(@Nullable List<BankCardListBean.ListBean> data) {
        super(R.layout.item_bank_card, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankCardListBean.ListBean item) {

        // Without registering tv_delete here, the activity's OnItemChildClickListener would never
        // receive delete taps.
        helper.addOnClickListener(R.id.tv_delete);
        helper.setText(R.id.tv_info, item.accountName + "--" + item.bankAccount);
        helper.setText(R.id.tv_bank, item.bank);

    }
}
