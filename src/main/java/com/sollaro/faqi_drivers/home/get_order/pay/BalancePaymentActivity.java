/*
 * Shows a freight amount taken from the intent and lets the driver record how it was charged. The
 * complete-charge button posts the amount with pay status 2. The top-right text opens a popup
 * whose confirmation posts status 4 without an amount. Both requests use one presenter and an
 * endpoint chosen by the order type, and results come back through the BaseView callbacks. On
 * success the server message is toasted, and then either the caller gets a result code or the
 * completion screen opens.
 */
package com.sollaro.faqi_drivers.home.get_order.pay;

import android.view.Gravity;
import android.view.View;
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
import com.sollaro.faqi_drivers.tools.JsonUtils;

/**
 * 支付余额
 */

public class BalancePaymentActivity extends BasesActivity implements BaseView<String> {

    /**
     * Result code handed to the caller when a type-0 order is paid successfully.
     */
    public final static int BALANCE_PAYMENT_CODE = 107;

    @BindView(R.id.tv_freight)
    TextView tv_freight;
    @BindView(R.id.tv_freight1)
    TextView tv_freight1;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;

    //发货金额
    private String mFreight, mCode;

    /**
     * Order type from the intent, 0 when the extra is absent; 1 selects the main-order endpoint
     * and opens the completion screen after success.
     */
    private int mType;

    private BasePresenterImpl mPresenter;

    private PopupWindowNoCharge mPopupWindowNoCharge;//未收款

    @Override
    protected int getContentViewX() {
        return R.layout.activity_balance_payment;
    }

    @Override
    protected void initView() {
        appBar("余额收费");

        tv_right_text.setVisibility(View.VISIBLE);
        tv_right_text.setOnClickListener(this);
        tv_right_text.setText("发货方支付");

        // If the extra is missing this is null, and string concatenation shows the text "null" in
        // both labels.
        mFreight = getIntent().getStringExtra("freight");

        mCode = getIntent().getStringExtra("code");

        mType = getIntent().getIntExtra("type", 0);

        // This activity is passed as the view, so the presenter's results arrive in success and
        // failed below.
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());

        tv_freight.setText(mFreight + " 元");

        tv_freight1.setText("¥ " + mFreight);

        mPopupWindowNoCharge = new PopupWindowNoCharge(this, mType);

        mPopupWindowNoCharge.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object type) {

                // mParams is shared with the charge button, so clearing it drops an amount left
                // over from an earlier charge request.
                mParams.clear();
                mParams.put("code", mCode);
                mParams.put("isPayed", 4);

                if (mType == 1)
                    //整车 发货方支付
                    mPresenter.getPostData("https://ctms.example/api/v1/order/main/payOnline", mParams, 0);
                else {
                    //零担发货方支付
                    mPresenter.getPostData("https://ctms.example/api/v1/order/detail/payOnline", mParams, 0);
                }

            }
        });

    }

    @OnClick(R.id.tv_complete_charge)
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_complete_charge:

                mParams.clear();

                mParams.put("amount", mFreight);//金额

                mParams.put("code", mCode);

                mParams.put("isPayed", 2);//已支付

                // For example, type 1 posts to the main-order URL, while type 0 or any other value
                // posts to the detail URL.
                if (mType == 1)
                    //整车请求
                    mPresenter.getPostData("https://ctms.example/api/v1/order/main/payOnline", mParams, 0);
                else
                    //零担请求
                    mPresenter.getPostData("https://ctms.example/api/v1/order/detail/payOnline", mParams, 0);

                break;

            case R.id.tv_right_text:
                //发货方支付
                mPopupWindowNoCharge.showAtLocation(tv_right_text, Gravity.CENTER, 0, 0);

                break;

        }

    }


    @Override
    public void failed(String content) {
    }

    @Override
    public void success(String content) {
        // Both requests use tag 0, so this handler treats a charge and a shipper-payment
        // confirmation alike.
        BaseBean baseBean = JsonUtils.GsonToBean(content, BaseBean.class);

        toastShow(baseBean.resp.message);

        if (mType == 0) {
            setResult(BALANCE_PAYMENT_CODE);

            finish();

        } else {
            // The order code is the only extra passed, and this screen stays open beneath the
            // completion screen.
            mBundle.clear();
            mBundle.putString("code", mCode);
            openActivity(CompleteOrderActivity.class, mBundle);
        }
    }

    @Override
    public void refresh(String content) {

    }

    @Override
    public void loadMore(String content) {

    }

    @Override
    public void others(String content, int tag) {
    }

}
