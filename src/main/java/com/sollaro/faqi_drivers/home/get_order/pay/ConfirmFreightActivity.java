/*
 * Lets a driver confirm what to charge for an order, add an extra fee, and then settle it by
 * balance, scan payment or cash, or mark it as not charged. The intent's type extra decides where
 * the base amount comes from. With 0 it is the freight extra; otherwise the order is fetched by
 * code and success fills in the fee rows. Each amount change ends in tv_all_freight, and that text
 * is the amount the payment screens and the cash request receive. When the flow ends, finish
 * either hands a result back or opens MainActivity.
 */
package com.sollaro.faqi_drivers.home.get_order.pay;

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

import com.sollaro.faqi_drivers.R;
import com.sollaro.faqi_drivers.bases.BaseModelImpl;
import com.sollaro.faqi_drivers.bases.BasePopupWindow;
import com.sollaro.faqi_drivers.bases.BasePresenterImpl;
import com.sollaro.faqi_drivers.bases.BaseView;
import com.sollaro.faqi_drivers.bases.BasesActivity;
import com.sollaro.faqi_drivers.common.BaseBean;
import com.sollaro.faqi_drivers.home.MainActivity;
import com.sollaro.faqi_drivers.home.get_order.GetOrderMessageBean;
import com.sollaro.faqi_drivers.tools.JsonUtils;

/*
*确认运费
*  */

public class ConfirmFreightActivity extends BasesActivity implements BaseView<String> {

    //费用确认
    public static final int CONFIRM_FREIGHT_CODE = 106;
    private BasePresenterImpl mPresenter;
    /**
     * Order code sent with every server request and put into each bundle for the payment and
     * completion screens.
     */
    private String mCode;
    //支付类型
    private int pay_type = 1;
    //订单费用
    private double mOrderFee;
    /**
     * Base amount as text. When mType is 0 it is the freight extra; otherwise it is the fetched
     * total including any existing other fee.
     */
    private String mFreight;
    private PopupWindowModificationCost mPopupWindowModificationCost;
    private AlertDialog mAlertDialog;
    private PopupWindowNoCharge mPopupWindowNoCharge;
    /**
     * Only 0 and nonzero are told apart in initView and in the reply handlers, but the payOnline
     * calls pick the main endpoint only for exactly 1, so any other nonzero value goes to the
     * detail endpoint.
     */
    private int mType;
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
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_confirm_freight;
    }

    @Override
    protected void initView() {
        appBar("费用确认");
        tv_right_text.setVisibility(View.VISIBLE);
        tv_right_text.setOnClickListener(this);
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        mType = getIntent().getIntExtra("type", 0);
        mCode = getIntent().getStringExtra("code");
        if (mType == 0) {
            tv_right_text.setText("暂不收费");
            mFreight = getIntent().getStringExtra("freight");
            ll_layout.setVisibility(View.GONE);
            tv_freight.setText(mFreight +" 元");
            tv_all_freight.setText(mFreight);
        }else {
            tv_right_text.setText("发货方支付");
            // mParams is shared by every request, so it is cleared first to drop keys left over
            // from an earlier call.
            mParams.clear();
            mParams.put("code", mCode);
            mPresenter.getPostData("http://freight.example/api/v1/order/getOrderMessage", mParams,0);
        }
        // listener passes mType to PopupWindowNoCharge when it builds it, so it has to run after
        // mType is read from the intent.
        listener();
    }

    private void listener() {
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // pay_type stays at its default of 1 until another button is checked; onClick
                // switches on these values when tv_pay is tapped.
                switch (i) {
                    case R.id.rb_zfb:
                        //支付宝
                        pay_type = 1;
                        break;
                    case R.id.rb_balance:
                        //余额支付
                        pay_type = 0;
                        break;
                    case R.id.rb_cash:
                        //现金支付
                        pay_type = 2;
                        break;
                }
            }
        });
        //其他费用
        mPopupWindowModificationCost = new PopupWindowModificationCost(this);
        //设置点击事件
        mPopupWindowModificationCost.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object object) {
                // PopupWindowModificationCost delivers a ModificationCostBean whose fright text is
                // already known to be non-empty.
                ModificationCostBean bean = (ModificationCostBean) object;
                tv_other_fees.setText(bean.fright);
                // The new fee is added to a base that leaves out the previously shown other fee.
                // For example, mFreight "50" plus fee "12.5" shows "62.5". For fetched orders
                // mOrderFee holds only freight plus overtime, so a new fee replaces any fetched
                // otherFee in the total.
                if (mType == 0) {
                    tv_all_freight.setText(Double.valueOf(mFreight) + Double.valueOf(bean.fright)+"");
                }else {
                    tv_all_freight.setText(mOrderFee + Double.valueOf(bean.fright)+"");
                }
                mParams.clear();
                mParams.put("code", mCode);
                mParams.put("otherFee", bean.fright);
                mParams.put("otherFeeRemark", bean.remark);
                // Sends the fee and its remark for this order code, so the server's record matches
                // the shown total.
                mPresenter.getPostData("http://freight.example/api/v1/order/otherFee", mParams,1);
            }
        });
        // Built once and shown only for cash payment; the negative button adds no action.
        mAlertDialog = new AlertDialog.Builder(this).setTitle("提示")
                .setMessage("请确定用户已经支付完成")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The total is read when the driver confirms, so a fee changed after the
                        // screen opened is included.
                        String freight = tv_all_freight.getText().toString().trim();
                        mParams.clear();
                        mParams.put("amount", freight);
                        mParams.put("code", mCode);
                        mParams.put("isPayed", 3);
                        // Both branches send the same amount, code and isPayed 3; mType decides
                        // only which payOnline path receives them.
                        if (mType == 1) {
                            mPresenter.getPostData("http://freight.example/api/v1/order/main/payOnline", mParams, 2);
                        }else {
                            mPresenter.getPostData("http://freight.example/api/v1/order/detail/payOnline", mParams, 2);
                        }
                    }
                }).create();
        mPopupWindowNoCharge = new PopupWindowNoCharge(this, mType);
        mPopupWindowNoCharge.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object object) {
                mParams.clear();
                mParams.put("code", mCode);
                // Unlike the cash request, no amount is sent, only the code and isPayed 4.
                mParams.put("isPayed", 4);
                if (mType == 1) {
                    mPresenter.getPostData("http://freight.example/api/v1/order/main/payOnline", mParams, 11);
                }else {
                    mPresenter.getPostData("http://freight.example/api/v1/order/detail/payOnline", mParams, 11);
                }
            }
        });
    }


    @OnClick({R.id.tv_pay, R.id.tv_other_fees})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Read once before the switch so that both payment screens receive the total currently
        // shown.
        String freight = tv_all_freight.getText().toString().trim();
        switch (v.getId()) {
            case R.id.tv_other_fees:
                //其他费用
                mPopupWindowModificationCost.showAtLocation(tv_other_fees, Gravity.CENTER, 0, 0);
                break;
            case R.id.tv_pay:
                switch (pay_type) {
                    case 0:
                        // Both payment screens start for a result under CONFIRM_FREIGHT_CODE, and
                        // onActivityResult reacts to the result codes they return.
                        Intent intent1 = new Intent(this, BalancePaymentActivity.class);
                        mBundle.clear();
                        mBundle.putString("freight", freight);
                        mBundle.putString("code", mCode);
                        mBundle.putInt("type", mType);
                        intent1.putExtras(mBundle);
                        startActivityForResult(intent1, CONFIRM_FREIGHT_CODE);
                        break;
                    case 1:
                        Intent intent = new Intent(this, ScanPayActivity.class);
                        mBundle.clear();
                        mBundle.putString("freight", freight);
                        mBundle.putString("code", mCode);
                        mBundle.putInt("type", mType);
                        intent.putExtras(mBundle);
                        startActivityForResult(intent, CONFIRM_FREIGHT_CODE);
                        break;
                    case 2:
                        mAlertDialog.show();
                        break;
                }
                break;
            // tv_right_text reaches this case through the listener set in initView, not through
            // @OnClick.
            case R.id.tv_right_text:
                //暂不收费
                mPopupWindowNoCharge.showAtLocation(tv_right_text, Gravity.CENTER, 0, 0);
                break;
        }
    }

    @Override
    public void success(String bean) {
        // Parses the order message. With driverFreight "100", overTimeFee "20" and otherFee "5",
        // mOrderFee becomes 120.0 and the total shows "125.0". An empty otherFee leaves the fee
        // row as it was and adds 0.
        GetOrderMessageBean getOrderMessageBean = JsonUtils.GsonToBean(bean, GetOrderMessageBean.class);
        GetOrderMessageBean.ObjBean obj = getOrderMessageBean.resp.obj;
        tv_freight.setText(obj.driverFreight+" 元");
        tv_overtime_fee.setText(obj.overTimeFee+" 元");
        double fee = 0;
        if (!TextUtils.isEmpty(obj.otherFee)) {
            tv_other_fees.setText(obj.otherFee);
            fee = Double.valueOf(obj.otherFee);
        }
        mOrderFee = Double.valueOf(obj.driverFreight) + Double.valueOf(obj.overTimeFee);
        mFreight = (mOrderFee + fee)+"";
        tv_all_freight.setText(mFreight);
    }

    @Override
    public void refresh(String bean) {

    }

    @Override
    public void loadMore(String bean) {
        // Shows the server message. With mType 0 it closes; otherwise it opens
        // CompleteOrderActivity with the order code.
        BaseBean baseBean = JsonUtils.GsonToBean(bean, BaseBean.class);
        toastShow(baseBean.resp.message);
        if (mType == 0) {
            finish();
        }else {
            mBundle.clear();
            mBundle.putString("code", mCode);
            openActivity(CompleteOrderActivity.class, mBundle);
        }
    }

    @Override
    public void failed(String content) {

    }

    @Override
    public void others(String bean, int type) {
        // Same handling as loadMore; the type argument is not consulted.
        BaseBean baseBean = JsonUtils.GsonToBean(bean, BaseBean.class);
        toastShow(baseBean.resp.message);
        if (mType == 0) {
            finish();
        }else {
            mBundle.clear();
            mBundle.putString("code", mCode);
            openActivity(CompleteOrderActivity.class, mBundle);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked, so result code 107 or 158 closes this screen whatever
        // request started it.
        switch (resultCode) {
            case 107:
                finish();
                break;
            case 158:
                finish();
                break;
        }
    }

    @Override
    public void finish() {
        // Every close, including those from onActivityResult, loadMore and others, passes through
        // here. mType 0 returns CONFIRM_FREIGHT_CODE as the result code; other types open
        // MainActivity before finishing.
        if (mType == 0) {
            setResult(CONFIRM_FREIGHT_CODE);
            super.finish();
        }else {
            openActivity(MainActivity.class);
            super.finish();
        }
    }
}
