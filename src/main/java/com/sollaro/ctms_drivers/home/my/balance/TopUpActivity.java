/*
 * Shows the top-up screen: it sets the title and configures the amount field through the base
 * class's setEditText, but it sends no request and never reads the amount.
 */
package com.sollaro.ctms_drivers.home.my.balance;

import android.widget.EditText;

import butterknife.BindView;

import com.sollaro.ctms_drivers.R;
import com.sollaro.ctms_drivers.bases.BasesActivity;

/**
 * 充值界面
 */
public class TopUpActivity extends BasesActivity {

    @BindView(R.id.et_money)
    EditText et_money;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_top_up;
    }

    @Override
    protected void initView() {
        appBar("充值");
        setEditText(et_money, 2);
    }
}
