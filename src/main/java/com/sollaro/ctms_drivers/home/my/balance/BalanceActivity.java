/*
 * Shows the driver's balance, frozen amount and withdrawable amount, fetched by one POST through a
 * BasePresenterImpl whose replies come back in success or failed. Its rows open the shipping
 * record list, the withdrawal record list, or the withdrawal form for a result. When the form
 * returns WithdrawDepositActivity.WITHDRAW_DEPOSIT_CODE, the balance is fetched again. Closing the
 * screen posts a LoginBean on RxBus.
 */
package com.sollaro.ctms_drivers.home.my.balance;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sollaro.ctms_drivers.R;
import com.sollaro.ctms_drivers.bases.BaseModelImpl;
import com.sollaro.ctms_drivers.bases.BasePresenterImpl;
import com.sollaro.ctms_drivers.bases.BaseView;
import com.sollaro.ctms_drivers.bases.BasesActivity;
import com.sollaro.ctms_drivers.home.my.login_register.LoginBean;
import com.sollaro.ctms_drivers.tools.JsonUtils;
import com.sollaro.ctms_drivers.tools.RxBus;

/**
 * 余额界面
 */
public class BalanceActivity extends BasesActivity implements BaseView<String> {
    /**
     * Created in initView and used by getData, so getData only works once initView has run.
     */
    private BasePresenterImpl mPresenter;

    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_amount_frozen)
    TextView tv_amount_frozen;
    @BindView(R.id.tv_amount_cash)
    TextView tv_amount_cash;

    public static final int BALANCE_CODE = 134;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_balance;
    }

    @Override
    protected void initView() {
        appBar("余额信息");
        // The dialog opened here is closed by success or failed, whichever the request ends in.
        showDialog();
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        getData();
    }

    private void getData() {
        // mParams comes from the base class and is shared with other requests, so it is emptied
        // first; the balance request sends no parameters.
        mParams.clear();
        mPresenter.getPostData("http://ctms.example/api/v1/driver/findDriverAmout", mParams, 0);
    }


    @Override
    @OnClick({R.id.rl_top_up, R.id.rl_apply, R.id.rl_transaction_records})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.rl_top_up:
                openActivity(ShippingRecordActivity.class);
                break;
            case R.id.rl_apply://提现申请
                Intent intent3 = new Intent(this, WithdrawDepositActivity.class);
                // Started for a result so that onActivityResult can reload the balance after a
                // successful withdrawal.
                startActivityForResult(intent3, BALANCE_CODE);
                break;
            case R.id.rl_transaction_records://提现记录
                openActivity(TransactionRecordsActivity.class);
                break;
        }
    }


    @Override
    public void success(String bean) {

        hideDialog();
        // The amounts in resp.obj are strings and are shown exactly as received, e.g. a balance of
        // "120.5" appears as ¥ 120.5.
        BalanceBean balanceBean = JsonUtils.GsonToBean(bean, BalanceBean.class);
        BalanceBean.ObjBean obj = balanceBean.resp.obj;

        tv_money.setText("¥ " + obj.balance);
        tv_amount_frozen.setText("¥ " + obj.freezingAmount);
        tv_amount_cash.setText("¥ " + obj.withdrawalAmount);

    }

    @Override
    public void refresh(String bean) {

    }

    @Override
    public void loadMore(String bean) {

    }

    @Override
    public void failed(String content) {
        hideDialog();
        if (!TextUtils.isEmpty(content)) {
            toastShow(content);
        }
    }

    @Override
    public void others(String bean, int type) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch is on resultCode, not requestCode. WithdrawDepositActivity sets
        // WITHDRAW_DEPOSIT_CODE only after the server accepts the application, and only that case
        // refetches.
        switch (resultCode) {
            case WithdrawDepositActivity.WITHDRAW_DEPOSIT_CODE:
                getData();
                break;
        }
    }

    @Override
    public void finish() {
        // A new, empty LoginBean is posted each time this screen finishes, including through the
        // default back press, so RxBus subscribers to that type are told before the activity goes
        // away.
        LoginBean mLoginBean = new LoginBean();
        RxBus.getInstance().post(mLoginBean);
        super.finish();
    }
}
