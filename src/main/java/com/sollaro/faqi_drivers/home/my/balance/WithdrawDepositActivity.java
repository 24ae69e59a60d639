/*
 * Collects a withdrawal amount, an optional remark and a bank card, and posts them as a withdrawal
 * application. Tapping the bank row opens BankCardListActivity for a result. onActivityResult then
 * stores the chosen card's bank, account name and account number in fields and shows the account
 * in tv_bank. The confirm button checks the amount and that a card was picked before sending the
 * request. On success the server message is shown, result code WITHDRAW_DEPOSIT_CODE is set and
 * the screen closes.
 */
package com.sollaro.faqi_drivers.home.my.balance;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sollaro.faqi_drivers.R;
import com.sollaro.faqi_drivers.bases.BaseModelImpl;
import com.sollaro.faqi_drivers.bases.BasePresenterImpl;
import com.sollaro.faqi_drivers.bases.BaseView;
import com.sollaro.faqi_drivers.bases.BasesActivity;
import com.sollaro.faqi_drivers.common.BaseBean;
import com.sollaro.faqi_drivers.home.my.bank.BankCardListActivity;
import com.sollaro.faqi_drivers.home.my.bank.BankCardListBean;
import com.sollaro.faqi_drivers.tools.JsonUtils;

/**
 * 描述：提现
 */

public class WithdrawDepositActivity extends BasesActivity implements BaseView<String> {

    @BindView(R.id.et_money)
    EditText et_money;
    @BindView(R.id.tv_bank)
    TextView tv_bank;
    @BindView(R.id.et_remark)
    EditText et_remark;

    /**
     * These stay null until a card is returned from the bank list; the confirm handler treats a
     * null mBank as no card chosen.
     */
    private String mBank, mBankAccount, mAccountName;

    /**
     * Result code given to the caller when an application succeeds; the same value 133 is used as
     * the request code for the bank list.
     */
    public final static int WITHDRAW_DEPOSIT_CODE = 133;
    private BasePresenterImpl mPresenter;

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
    @OnClick({R.id.tv_affirm, R.id.ll_bank})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_bank:
                Intent intent = new Intent(this, BankCardListActivity.class);
                // The bank list is opened with extra "type" set to 1 and request code 133.
                intent.putExtra("type", 1);
                startActivityForResult(intent, 133);
                break;
            case R.id.tv_affirm:
                String money = et_money.getText().toString().trim();
                if (TextUtils.isEmpty(money)) {
                    toastShow("请输入提现金额");
                    return;
                }
                Double dMoney = Double.valueOf(money);
                // Rejects zero and negative amounts, for example "0.00" parses to 0.0 and is
                // refused.
                if (dMoney <= 0) {
                    toastShow("输入金额不能小于0");
                    return;
                }
                if (mBank == null) {
                    toastShow("请选择提现银行卡");
                    return;
                }
                String remark = et_remark.getText().toString().trim();
                mParams.clear();
                mParams.put("bankAcountName", mAccountName);
                mParams.put("bankName", mBank);
                mParams.put("bankNumber", mBankAccount);
                // The amount is sent as the trimmed input string, not as the parsed Double.
                mParams.put("money", money);
                mParams.put("remark", remark);
                mPresenter.getPostData("https://api.freight.example/api/v1/transfer/withdrawalsApply", mParams, 0);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Dispatches on resultCode rather than requestCode: code 16 means the bank list returned
        // the selected card in the "listBean" extra.
        switch (resultCode) {
            // 银行卡列表选中的银行卡
            case 16:
                BankCardListBean.ListBean listBean = (BankCardListBean.ListBean) data.getSerializableExtra("listBean");
                tv_bank.setText(listBean.bankAccount);
                mBank = listBean.bank;
                mAccountName = listBean.accountName;
                mBankAccount = listBean.bankAccount;
                break;
        }
    }

    @Override
    public void success(String content) {
        BaseBean baseBean = JsonUtils.GsonToBean(content, BaseBean.class);
        toastShow(baseBean.resp.message);

        // Lets the calling screen detect a successful application through resultCode 133 before
        // this screen closes.
        setResult(WITHDRAW_DEPOSIT_CODE);
        finish();
    }

    @Override
    public void refresh(String content) {

    }

    @Override
    public void loadMore(String content) {

    }

    @Override
    public void failed(String error) {

    }

    @Override
    public void others(String data, int type) {

    }
}
