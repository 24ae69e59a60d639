/*
 * Collects the balance payment for an accepted order. It reads the freight amount, order code and
 * order type from the launching intent and shows the amount. It can post a charge that includes
 * the amount, or, through the popup behind the toolbar text, post a request without an amount.
 * Both use the shared inherited mParams map and send to the main-order or detail-order endpoint
 * depending on mType. On success it either returns result code 107 to the caller or opens
 * CompleteOrderActivity.
 */
package com.sollaro.ctms_drivers.home.get_order.pay;

import android.view.Gravity;
import android.view.View;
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
import com.sollaro.ctms_drivers.tools.JsonUtils;

public class BalancePaymentActivity extends BasesActivity implements BaseView<String> {

    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    @BindView(R.id.tv_freight)
    TextView tv_freight;
    @BindView(R.id.tv_freight1)
    TextView tv_freight1;

    private BasePresenterImpl         mPresenter;
    private PopupWindowNoCharge       mPopupWindowNoCharge;
    private String                    mFreight, mCode;//mCode当前接单订单的编号
    private int                       mType;//0目的地订单 1主订单
    /**
     * Result code passed to setResult only when a destination order (type 0) is paid.
     */
    public static final int BALANCE_PAYMENT_CODE = 107;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_balance_payment;
    }

    @Override
    protected void initView() {
        appBar("余额收费");

        tv_right_text.setVisibility(View.VISIBLE);
        // tv_right_text is not listed in the @OnClick annotation, so its clicks reach onClick
        // through this listener.
        tv_right_text.setOnClickListener(this);
        tv_right_text.setText("发货方支付");

        mFreight = getIntent().getStringExtra("freight");
        mCode = getIntent().getStringExtra("code");
        // A missing extra defaults to 0, so the payment goes to the detail-order endpoint.
        mType = getIntent().getIntExtra("type", 0);
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        tv_freight.setText(mFreight + " 元");
        tv_freight1.setText("¥ " + mFreight);

        mPopupWindowNoCharge = new PopupWindowNoCharge(this, mType);
        mPopupWindowNoCharge.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object o) {
                // mParams is reused across requests, so clearing it keeps the "amount" key from an
                // earlier charge out of this request.
                mParams.clear();
                mParams.put("code", mCode);
                mParams.put("isPayed", 4);
                // Type 1 selects the main-order endpoint and any other value selects the detail
                // endpoint, as in the charge branch of onClick.
                if (mType == 1) {
                    mPresenter.getPostData("https://ctms.example/api/v1/order/main/payOnline", mParams, 0);
                } else {
                    mPresenter.getPostData("https://ctms.example/api/v1/order/detail/payOnline", mParams, 0);
                }

            }
        });

    }

    @OnClick({R.id.tv_complete_charge})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_right_text:
                mPopupWindowNoCharge.showAtLocation(tv_right_text, Gravity.CENTER, 0, 0);
                break;
            case R.id.tv_complete_charge:
                mParams.clear();
                mParams.put("amount", mFreight);
                mParams.put("code", mCode);
                // This path sends isPayed 2 with the amount, while the popup path sends 4 without
                // one.
                mParams.put("isPayed", 2);
                if (mType == 1) {
                    mPresenter.getPostData("https://ctms.example/api/v1/order/main/payOnline", mParams, 0);
                } else {
                    mPresenter.getPostData("https://ctms.example/api/v1/order/detail/payOnline", mParams, 0);
                }
                break;
        }

    }

    @Override
    public void success(String content) {
        // The reply is parsed as BaseBean and its resp.message is shown whatever the outcome.
        BaseBean baseBean = JsonUtils.GsonToBean(content, BaseBean.class);
        toastShow(baseBean.resp.message);
        // Type 0 closes this screen with the result code; otherwise this screen stays open beneath
        // CompleteOrderActivity, which receives the order code.
        if (mType == 0) {
            setResult(BALANCE_PAYMENT_CODE);
            finish();
        } else {
            mBundle.clear();
            mBundle.putString("code", mCode);
            openActivity(CompleteOrderActivity.class, mBundle);
        }
    }

    /**
     * The remaining BaseView callbacks are empty, so only success reacts to a response.
     */
    @Override
    public void refresh(String refresh) {
    }

    @Override
    public void loadMore(String loadMore) {
    }

    @Override
    public void failed(String failed) {
    }

    @Override
    public void others(String content, int requestNum) {
    }

}
