/*
 * Collects a withdrawal amount, a bank card and a remark, and posts them as a withdrawal request.
 * The card is picked in BankCardListActivity, which is started for a result, and the chosen card's
 * bank, account name and account number are kept in fields until the confirm button builds the
 * request. On a successful reply the server message is shown, and the screen finishes with
 * WITHDRAW_DEPOSIT_CODE as its result code.
 */
package com.sollaro.ctms_drivers.home.my.balance;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sollaro.ctms_drivers.R;
import com.sollaro.ctms_drivers.bases.BaseModelImpl;
import com.sollaro.ctms_drivers.bases.BasePresenterImpl;
import com.sollaro.ctms_drivers.bases.BaseView;
import com.sollaro.ctms_drivers.bases.BasesActivity;
import com.sollaro.ctms_drivers.common.BaseBean;
import com.sollaro.ctms_drivers.home.my.bank.BankCardListActivity;
import com.sollaro.ctms_drivers.home.my.bank.BankCardListBean;
import com.sollaro.ctms_drivers.tools.JsonUtils;

/**
 * 申请提现
 */
public class WithdrawDepositActivity extends BasesActivity implements BaseView<String> {
    /**
     * Used both as the request code when opening the card list and as the result code handed back
     * to the caller after a successful request.
     */
    public static final int WITHDRAW_DEPOSIT_CODE = 133;
    @BindView(R.id.et_money)
    EditText et_money;
    @BindView(R.id.tv_bank)
    TextView tv_bank;
    @BindView(R.id.et_remark)
    EditText et_remark;
    private BasePresenterImpl mPresenter;
    private String mAccountName;
    private String mBankAccount;
    private String mBank;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_withdraw_deposit;
    }

    @Override
    protected void initView() {
        appBar("提现金额");
        setEditText(et_money, 2);

        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
    }

    @Override
    @OnClick({R.id.ll_bank, R.id.tv_affirm})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {

            case R.id.ll_bank://选择银行卡
                Intent intent = new Intent(WithdrawDepositActivity.this, BankCardListActivity.class);
                intent.putExtra("type", 1);
                startActivityForResult(intent, WITHDRAW_DEPOSIT_CODE);
                break;

            case R.id.tv_affirm://确定提现

                String money = et_money.getText().toString().trim();
                if (TextUtils.isEmpty(money)) {
                    toastShow("请输入提现金额");
                    return;
                }
                // The amount must be above zero, so an entry of 0 or 0.00 parses to 0.0 and is
                // rejected.
                Double mon = Double.valueOf(money);
                if (mon <= 0) {
                    toastShow("输入金额不能小于0");
                    return;
                }
                // mBank is set only in onActivityResult, so null means no card has been picked
                // yet.
                if (mBank == null) {
                    toastShow("请选择提现银行卡");
                    return;
                }
                String remark = et_remark.getText().toString().trim();
                mParams.clear();
                mParams.put("bankAcountName", mAccountName);
                mParams.put("bankName", mBank);
                mParams.put("bankNumber", mBankAccount);
                // The amount is sent as the trimmed text, not as the parsed number.
                mParams.put("money", money);
                mParams.put("remark", remark);

                mPresenter.getPostData("https://ctms.example/api/v1/transfer/withdrawalsApply", mParams, 0);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The switch reads the result code, not the request code, so any screen that returns 16
        // with a listBean extra fills in the card.
        switch (resultCode) {
            // result code sent back by the bank card list after a card was chosen
            case 16:
                BankCardListBean.ListBean listBean = (BankCardListBean.ListBean) data.getSerializableExtra("listBean");
                // The user sees only the card's account number, while all three card fields feed
                // the request.
                tv_bank.setText(listBean.bankAccount);
                mBank = listBean.bank;
                mAccountName = listBean.accountName;
                mBankAccount = listBean.bankAccount;
                break;
        }
    }

    @Override
    public void success(String bean) {

        BaseBean baseBean = JsonUtils.GsonToBean(bean, BaseBean.class);
        toastShow(baseBean.resp.message);
        setResult(WITHDRAW_DEPOSIT_CODE);
        finish();
    }

    /**
     * refresh, loadMore, failed and others are left empty, so a failed request keeps the screen
     * open with nothing shown.
     */
    @Override
    public void refresh(String bean) {

    }

    @Override
    public void loadMore(String bean) {

    }

    @Override
    public void failed(String content) {

    }

    @Override
    public void others(String bean, int type) {

    }
}
