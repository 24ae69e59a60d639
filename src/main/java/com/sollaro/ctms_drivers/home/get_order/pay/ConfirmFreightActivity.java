/*
 * Confirms what the customer owes for an order and starts payment. For type 0 the amount comes
 * from the freight extra. For type 1, initView fetches the order details and success builds the
 * total from actual cost, overtime fee and any other fee. A popup lets the driver add another fee,
 * which updates the total and is posted to the server. The radio group picks scan, balance or
 * cash: tv_pay then launches ScanPayActivity or BalancePaymentActivity for a result, or asks for
 * cash confirmation in a dialog. The text in tv_all_freight is the amount sent onward, and finish
 * decides whether to return a result or go to MainActivity.
 */
package com.sollaro.ctms_drivers.home.get_order.pay;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sollaro.ctms_drivers.R;
import com.sollaro.ctms_drivers.bases.BaseModelImpl;
import com.sollaro.ctms_drivers.bases.BasePopupWindow;
import com.sollaro.ctms_drivers.bases.BasePresenterImpl;
import com.sollaro.ctms_drivers.bases.BaseView;
import com.sollaro.ctms_drivers.bases.BasesActivity;
import com.sollaro.ctms_drivers.common.BaseBean;
import com.sollaro.ctms_drivers.home.MainActivity;
import com.sollaro.ctms_drivers.home.get_order.GetOrderMessageBean;
import com.sollaro.ctms_drivers.tools.JsonUtils;

public class ConfirmFreightActivity extends BasesActivity implements BaseView<String> {
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.tv_freight)
    TextView tv_freight;
    @BindView(R.id.tv_other_fees)
    TextView tv_other_fees;
    @BindView(R.id.tv_all_freight)
    TextView tv_all_freight;
    @BindView(R.id.radio_group)
    RadioGroup radio_group;
    @BindView(R.id.tv_overtime_fee)
    TextView tv_overtime_fee;

    private BasePresenterImpl mPresenter;
    private PopupWindowNoCharge mPopupWindowNoCharge;
    private PopupWindowModificationCost mPopupWindowModificationCost;
    private String mFreight, mCode;//mCode当前接单订单的编号
    private AlertDialog mAlertDialog;
    /**
     * pay_type holds 1 for scan, 0 for balance and 2 for cash, as set by the radio listener. It
     * starts at 1, so tv_pay takes the scan path until another button is checked.
     */
    private int pay_type = 1, mType;//0目的地订单 1主订单
    public static final int CONFIRM_FREIGHT_CODE = 106;
    /**
     * Holds actual cost plus overtime fee from the order details, without the other fee. This way
     * a newly entered fee replaces the old one rather than adding to it.
     */
    private double mOrderFee;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_confirm_freight;
    }

    @Override
    protected void initView() {
        appBar("费用确认");
        tv_right_text.setVisibility(View.VISIBLE);
        // tv_right_text's clicks reach onClick only through this listener, since it is not listed
        // in @OnClick.
        tv_right_text.setOnClickListener(this);
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // A missing type extra means 0: the destination-order layout, with the fee breakdown
        // hidden.
        mType = getIntent().getIntExtra("type", 0);
        mCode = getIntent().getStringExtra("code");
        if (mType == 0) {//目的地订单
            tv_right_text.setText("暂不收费");
            mFreight = getIntent().getStringExtra("freight");
            // ll_layout is hidden for type 0, so only the freight and total rows apply. mOrderFee
            // stays 0 in this mode.
            ll_layout.setVisibility(View.GONE);
            tv_freight.setText(mFreight + " 元");
            tv_all_freight.setText(mFreight);
        } else {//主订单
            tv_right_text.setText("发货方支付");

            mParams.clear();
            mParams.put("code", mCode);
            // Request number 0 is used only for this order-details fetch; success parses its reply
            // as GetOrderMessageBean.
            mPresenter.getPostData("http://ctms.example/api/v1/order/getOrderMessage", mParams, 0);
        }

        // listener must run after mType is read, because PopupWindowNoCharge is built with its
        // value.
        listener();
    }

    private void listener() {
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                switch (id) {
                    case R.id.rb_zfb:
                        pay_type = 1;
                        break;
                    case R.id.rb_balance:
                        pay_type = 0;
                        break;
                    case R.id.rb_cash:
                        pay_type = 2;
                        break;
                }
            }
        });

        mPopupWindowModificationCost = new PopupWindowModificationCost(this);
        mPopupWindowModificationCost.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object o) {
                // The popup's object is cast to ModificationCostBean. Its fright must be numeric
                // text, because it is parsed with Double.valueOf.
                ModificationCostBean modificationCostBean = (ModificationCostBean) o;
                tv_other_fees.setText(modificationCostBean.fright);
                if (mType == 0) {//目的地订单
                    // Example: a freight of "100" and a fee of "15" give 115.0, shown as "115.0".
                    double v = Double.valueOf(mFreight) + Double.valueOf(modificationCostBean.fright);
                    tv_all_freight.setText(v + "");
                } else {//主订单
                    // With mOrderFee at 150.0 from the details and a fee of "20", the total
                    // becomes 170.0. An earlier other fee is not carried over.
                    double v = mOrderFee + Double.valueOf(modificationCostBean.fright);
                    tv_all_freight.setText(v + "");
                }

                mParams.clear();
                mParams.put("code", mCode);
                mParams.put("otherFee", modificationCostBean.fright);
                mParams.put("otherFeeRemark", modificationCostBean.remark);
                // Request number 1 posts the fee and its remark, so the server records the same
                // other fee the screen now includes.
                mPresenter.getPostData("http://ctms.example/api/v1/order/otherFee", mParams, 1);
            }
        });

        // Cash path: the dialog asks the driver to confirm that the customer has paid. Cancel just
        // closes it.
        mAlertDialog = new AlertDialog
                .Builder(ConfirmFreightActivity.this)
                .setTitle("提示")
                .setMessage("请确定用户已经支付完成")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The amount is read from the total text at confirm time, so any other fee
                        // added earlier is included.
                        String trim = tv_all_freight.getText().toString().trim();
                        mParams.clear();
                        mParams.put("amount", trim);
                        mParams.put("code", mCode);
                        // Sends isPayed 3 with request number 2 for a cash confirmation. The
                        // balance path sends 2 and the no-charge path sends 4.
                        mParams.put("isPayed", 3);
                        if (mType == 1) {
                            mPresenter.getPostData("http://ctms.example/api/v1/order/main/payOnline", mParams, 2);
                        } else {
                            mPresenter.getPostData("http://ctms.example/api/v1/order/detail/payOnline", mParams, 2);
                        }
                    }
                }).create();

        // Built with mType, so it must come after the intent is read. Its confirmation posts
        // isPayed 4 with no amount under request number 11.
        mPopupWindowNoCharge = new PopupWindowNoCharge(this, mType);
        mPopupWindowNoCharge.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object o) {
                mParams.clear();
                mParams.put("code", mCode);
                mParams.put("isPayed", 4);
                if (mType == 1) {
                    mPresenter.getPostData("http://ctms.example/api/v1/order/main/payOnline", mParams, 11);
                } else {
                    mPresenter.getPostData("http://ctms.example/api/v1/order/detail/payOnline", mParams, 11);
                }

            }
        });
    }

    @OnClick({R.id.tv_other_fees, R.id.tv_pay})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Read before the switch so that both payment screens receive the current total, including
        // any added fee.
        String freight = tv_all_freight.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_right_text:
                mPopupWindowNoCharge.showAtLocation(tv_right_text, Gravity.CENTER, 0, 0);
                break;
            case R.id.tv_other_fees:
                mPopupWindowModificationCost.showAtLocation(tv_other_fees, Gravity.CENTER, 0, 0);
                break;
            case R.id.tv_pay:
                switch (pay_type) {
                    case 1:
                        // Both payment screens get the same freight, code and type extras and are
                        // started with request code 106, the same value as CONFIRM_FREIGHT_CODE.
                        // onActivityResult looks only at the result code.
                        Intent intent = new Intent(this, ScanPayActivity.class);
                        mBundle.clear();
                        mBundle.putString("freight", freight);
                        mBundle.putString("code", mCode);
                        mBundle.putInt("type", mType);
                        intent.putExtras(mBundle);
                        startActivityForResult(intent, 106);
                        break;
                    case 0:
                        intent = new Intent(this, BalancePaymentActivity.class);
                        mBundle.clear();
                        mBundle.putString("freight", freight);
                        mBundle.putString("code", mCode);
                        mBundle.putInt("type", mType);
                        intent.putExtras(mBundle);
                        startActivityForResult(intent, 106);
                        break;
                    case 2:
                        mAlertDialog.show();
                        break;
                }
                break;
        }

    }

    /**
     * Fills the fee rows from the order details. upstreamCostActual and overTimeFee must be
     * numeric text, while an empty otherFee counts as 0. Example: 120 and 30 give mOrderFee 150.0,
     * and with otherFee "20" both mFreight and the total become "170.0".
     */
    @Override
    public void success(String content) {
        GetOrderMessageBean getOrderMessageBean = JsonUtils.GsonToBean(content, GetOrderMessageBean.class);
        GetOrderMessageBean.ObjBean obj = getOrderMessageBean.resp.obj;
        tv_freight.setText(obj.upstreamCostActual + " 元");
        tv_overtime_fee.setText(obj.overTimeFee + " 元");

        double v1 = 0;
        if (!TextUtils.isEmpty(obj.otherFee)) {
            tv_other_fees.setText(obj.otherFee);
            v1 = Double.valueOf(obj.otherFee);
        }
        mOrderFee = Double.valueOf(obj.upstreamCostActual) + Double.valueOf(obj.overTimeFee);

        mFreight = (mOrderFee + v1) + "";
        tv_all_freight.setText(mFreight);
    }

    @Override
    public void refresh(String refresh) {
    }

    /**
     * Parses a BaseBean reply, toasts its message and ends the flow. Type 0 finishes, which
     * returns CONFIRM_FREIGHT_CODE; type 1 opens CompleteOrderActivity with the order code.
     */
    @Override
    public void loadMore(String loadMore) {
        BaseBean baseBean = JsonUtils.GsonToBean(loadMore, BaseBean.class);
        toastShow(baseBean.resp.message);
        if (mType == 0) {//目的地订单
            finish();
        } else {//主订单
            mBundle.clear();
            mBundle.putString("code", mCode);
            openActivity(CompleteOrderActivity.class, mBundle);
        }
    }

    @Override
    public void failed(String failed) {
    }

    /**
     * Handles the reply the same way as loadMore. For type 1 this activity stays open beneath
     * CompleteOrderActivity.
     */
    @Override
    public void others(String content, int requestNum) {
        BaseBean baseBean = JsonUtils.GsonToBean(content, BaseBean.class);
        toastShow(baseBean.resp.message);
        if (mType == 0) {//目的地订单
            finish();
        } else {//主订单
            mBundle.clear();
            mBundle.putString("code", mCode);
            openActivity(CompleteOrderActivity.class, mBundle);
        }
    }

    /**
     * Reacts only to result codes. 158 and BALANCE_PAYMENT_CODE both close this screen, and any
     * other result leaves it open so the driver can choose again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case 158:
                finish();
                break;
            case BalancePaymentActivity.BALANCE_PAYMENT_CODE:
                finish();
                break;
        }
    }

    /**
     * Type 0 reports CONFIRM_FREIGHT_CODE to its caller. Type 1 opens MainActivity first, so
     * finishing from any path, including onActivityResult, leads there.
     */
    @Override
    public void finish() {
        if (mType == 0) {//目的地订单
            setResult(CONFIRM_FREIGHT_CODE);
            super.finish();
        } else {//主订单
            openActivity(MainActivity.class);
            super.finish();
        }
    }

}
