/*
 * Shows the driver's balance, frozen amount and withdrawable amount, and opens the withdrawal,
 * settlement record and withdrawal record screens. initView shows the loading dialog, builds the
 * presenter and posts one request. success parses the reply into BalanceBean and fills the three
 * text views. When the withdrawal screen closes with WITHDRAW_DEPOSIT_CODE as its result, the same
 * request is sent again so the amounts refresh. Every finish posts a new LoginBean on RxBus before
 * the activity closes.
 */
package com.sollaro.faqi_drivers.home.my.balance;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sollaro.faqi_drivers.R;
import com.sollaro.faqi_drivers.bases.BaseModelImpl;
import com.sollaro.faqi_drivers.bases.BasePresenterImpl;
import com.sollaro.faqi_drivers.bases.BaseView;
import com.sollaro.faqi_drivers.bases.BasesActivity;
import com.sollaro.faqi_drivers.home.my.login_register.LoginBean;
import com.sollaro.faqi_drivers.tools.JsonUtils;
import com.sollaro.faqi_drivers.tools.RxBus;

/**
 * 描述：余额
 */

public class BalanceActivity extends BasesActivity implements BaseView<String> {

    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_amount_cash)
    TextView tv_amount_cash;
    @BindView(R.id.tv_amount_frozen)
    TextView tv_amount_frozen;

    private BasePresenterImpl mPresenter;

    /**
     * Request code used to start WithdrawDepositActivity; onActivityResult switches on the result
     * code, not on this value.
     */
    public final static int BALANCE_CODE = 134;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_balance;
    }

    @Override
    protected void initView() {
        appBar("余额信息");

        // The dialog opened here is closed in both success and failed.
        showDialog();
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        getData();
    }

    private void getData() {
        // mParams is shared with the base activity, so it is cleared to send an empty body rather
        // than keys left from an earlier call.
        mParams.clear();
        mPresenter.getPostData("http://api.freight.example/api/v1/driver/findDriverAmout", mParams, 0);
    }

    @OnClick({R.id.rl_top_up, R.id.rl_transaction_records, R.id.rl_apply})
    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.rl_apply:
                Intent intent = new Intent(this, WithdrawDepositActivity.class);
                startActivityForResult(intent, BALANCE_CODE);
                break;
            case R.id.rl_top_up:
                // The top-up row opens the settlement record list (ShippingRecordActivity), not
                // TopUpActivity.
                openActivity(ShippingRecordActivity.class);
                break;
            case R.id.rl_transaction_records:
                openActivity(TransactionRecordsActivity.class);
                break;
        }
    }

    @Override
    public void success(String content) {
        hideDialog();

        BalanceBean balanceBean = JsonUtils.GsonToBean(content, BalanceBean.class);
        // Needs both resp and obj in the reply; a missing one throws before any text is set.
        BalanceBean.ObjBean obj = balanceBean.resp.obj;

        // Amounts are shown as the raw strings from the server with a "¥ " prefix, e.g. "120.50"
        // becomes "¥ 120.50".
        tv_money.setText("¥ " + obj.balance);
        tv_amount_frozen.setText("¥ " + obj.freezingAmount);
        tv_amount_cash.setText("¥ " + obj.withdrawalAmount);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result code 133, set by WithdrawDepositActivity after a successful request,
        // triggers a reload; backing out returns another code and nothing is fetched.
        switch (resultCode) {
            case WithdrawDepositActivity.WITHDRAW_DEPOSIT_CODE:
                getData();
                break;
        }
    }

    @Override
    public void refresh(String content) {

    }

    @Override
    public void loadMore(String content) {

    }

    @Override
    public void failed(String error) {
        hideDialog();
        // An empty or null error closes the dialog without a toast.
        if (!TextUtils.isEmpty(error)) {
            toastShow(error);
        }
    }

    @Override
    public void others(String data, int type) {

    }

    @Override
    public void finish() {
        // Runs on every close, including the back button, so subscribers to LoginBean on RxBus get
        // an event each time this screen ends.
        LoginBean loginBean = new LoginBean();
        RxBus.getInstance().post(loginBean);
        super.finish();
    }
}
