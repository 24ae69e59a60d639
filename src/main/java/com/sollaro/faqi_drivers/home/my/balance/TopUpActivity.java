/*
 * Top-up screen that only sets the title and configures the amount field through the base
 * activity's setEditText; it sends no request.
 */
package com.sollaro.faqi_drivers.home.my.balance;

import android.widget.EditText;

import butterknife.BindView;

import com.sollaro.faqi_drivers.R;
import com.sollaro.faqi_drivers.bases.BasesActivity;

/**
 * 描述：充值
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
